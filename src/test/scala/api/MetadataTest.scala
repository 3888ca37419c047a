/*
 * Exercises the metadata API through the router: definitions, user metadata attached to datasets
 * and its searches, fetching a URL by proxy, and SPARQL over stored metadata. Each test starts a
 * fresh FakeApplication. Requests go through the Requests helpers, which sign in as alice unless
 * the user is None and wait for each result, so a later request sees earlier writes. Order inside
 * a test matters, since each search depends on the entries added before it.
 */
package api

import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.test._
import play.api.test.Helpers._
import Requests._

class MetadataTest {
  /**
   * Attaches content to the dataset with the given id; the searches below return these dataset
   * ids.
   */
  private def addMetadata(resource: String, content: JsObject) =
    send(POST, "/api/metadata.jsonld", Json.obj("attachedTo" -> Json.obj("resourceType" -> "dataset", "id" -> resource), "content" -> content))

  @Test def definitions(): Unit = running(FakeApplication()) {
    // The id comes from the creation response and is used for both the single fetch and the list
    // check.
    val id = (contentAsJson(send(POST, "/api/metadata/definitions", Json.obj("label" -> "Title", "uri" -> "http://purl.org/dc/terms/title"))) \ "id").as[String]
    assertEquals(JsString("Title"), contentAsJson(act(GET, "/api/metadata/definitions/" + id)) \ "json" \ "label")
    assertTrue(contentAsJson(act(GET, "/api/metadata/definitions")).as[Seq[JsObject]].exists(d => d \ "id" == JsString(id)))
    // A definition without a uri is rejected.
    assertEquals(BAD_REQUEST, status(send(POST, "/api/metadata/definitions", Json.obj("label" -> "No uri"))))
    assertEquals(NOT_FOUND, status(act(GET, "/api/metadata/definitions/unknown")))
  }

  @Test def userMetadataAndItsSearches(): Unit = running(FakeApplication()) {
    // The creator is alice because send signs in as alice by default.
    val entry = contentAsJson(addMetadata("m1", Json.obj("river" -> "Ohio", "length" -> 1579)))
    assertEquals(JsString("alice"), entry \ "creator")
    // m1 now holds two entries and m2 shares river Ohio, so river alone matches both datasets
    // while river plus basin matches only m1.
    addMetadata("m1", Json.obj("basin" -> "Mississippi"))
    addMetadata("m2", Json.obj("river" -> "Ohio"))
    // With user None no Authorization header is sent, giving 401.
    assertEquals(UNAUTHORIZED, status(send(POST, "/api/metadata.jsonld", Json.obj(), None)))
    // Content without attachedTo is rejected.
    assertEquals(BAD_REQUEST, status(send(POST, "/api/metadata.jsonld", Json.obj("content" -> Json.obj()))))

    // Collected as a set, so result order and repeated ids do not affect the comparisons.
    def ids(json: JsValue) = json.as[Seq[JsObject]].map(r => (r \ "id").as[String]).toSet
    assertEquals(Set("m1"), ids(contentAsJson(act(GET, "/api/metadata/search?mdkey=length&mdvalue=1579"))))
    // river matches m1 and m2, and count=1 caps the answer at one.
    assertEquals(1, ids(contentAsJson(act(GET, "/api/metadata/search?mdkey=river&count=1"))).size)
    assertEquals(BAD_REQUEST, status(act(GET, "/api/metadata/search")))
    assertEquals(Set("m1"), ids(contentAsJson(send(POST, "/api/metadata/search", Json.obj("river" -> "Ohio", "basin" -> "Mississippi")))))
    assertEquals(BAD_REQUEST, status(send(POST, "/api/metadata/search", Json.obj())))
  }

  /**
   * A real server on port 19001 lets the url endpoint fetch an HTTP address served by this same
   * application.
   */
  @Test def getUrlFetchesOverHttpOnly(): Unit = running(TestServer(19001, FakeApplication())) {
    val fetched = act(GET, "/api/metadata/url/http://127.0.0.1:19001/api/metadata/definitions")
    assertEquals(OK, status(fetched))
    assertTrue(contentAsJson(fetched).isInstanceOf[JsArray])
    assertEquals(BAD_REQUEST, status(act(GET, "/api/metadata/url/ftp://127.0.0.1/x")))
  }

  @Test def sparqlOverUserMetadata(): Unit = running(FakeApplication()) {
    // Gives the station key a definition with a uri; depth has none, which is why it appears below
    // as urn:metadata:depth.
    send(POST, "/api/metadata/definitions", Json.obj("label" -> "station", "uri" -> "http://example.org/station"))
    addMetadata("s1", Json.obj("station" -> "Urbana", "depth" -> 3))
    // Routed directly as a form-encoded query field, without the Requests helpers or a sign-in.
    def sparql(query: String) = route(FakeRequest(POST, "/api/sparqlquery").withFormUrlEncodedBody("query" -> query)).get
    val select = contentAsJson(sparql("SELECT ?s WHERE { ?s <http://example.org/station> \"Urbana\" }"))
    // Dataset s1 appears as the subject urn:uuid:s1.
    assertEquals(JsString("urn:uuid:s1"), (select \ "results" \ "bindings")(0) \ "s" \ "value")
    assertEquals(JsBoolean(true), contentAsJson(sparql("ASK { <urn:uuid:s1> <urn:metadata:depth> ?d FILTER(?d = 3) }")) \ "boolean")
    assertEquals(BAD_REQUEST, status(sparql("SELECT nothing")))
    // A well-formed CONSTRUCT query is also refused, just like the malformed one above.
    assertEquals(BAD_REQUEST, status(sparql("CONSTRUCT { ?s ?p ?o } WHERE { ?s ?p ?o }")))
  }
}
