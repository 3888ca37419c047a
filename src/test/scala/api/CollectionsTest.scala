package api

import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.test._
import play.api.test.Helpers._
import Requests._

/**
 * Drives the collection routes inside a fake application through the shared request helpers, which
 * send JSON as a chosen user. The tests cover creation and lookup, title and date filters with
 * limits, edit rights granted through a space role, renaming and attaching datasets and previews,
 * search reindexing and removal, and following. Names carry an lst- prefix so the title filters
 * pick out only what the list test created.
 */
class CollectionsTest {
  private def create(name: String, user: String = "alice", extra: JsObject = Json.obj()) =
    idOf(send(POST, "/api/collections", Json.obj("name" -> name) ++ extra, Some(user)))
  private def get(id: String) = contentAsJson(act(GET, "/api/collections/" + id))
  private def names(path: String, user: String = "alice") = contentAsJson(act(GET, path, Some(user))).as[Seq[JsObject]].map(c => (c \ "name").as[String])

  @Test def createAndGet(): Unit = running(FakeApplication()) {
    val id = create("Rivers", extra = Json.obj("description" -> "Flowing"))
    val c = get(id)
    assertEquals(Seq("Rivers", "Flowing", "alice"), Seq("name", "description", "author").map(k => (c \ k).as[String]))
    assertEquals(Json.arr(), c \ "datasets")
    assertEquals(BAD_REQUEST, status(send(POST, "/api/collections", Json.obj("name" -> ""))))
    assertEquals(UNAUTHORIZED, status(send(POST, "/api/collections", Json.obj("name" -> "x"), None)))
    // A space id that names no space makes creation answer 404.
    assertEquals(NOT_FOUND, status(send(POST, "/api/collections", Json.obj("name" -> "x", "space" -> "none"))))
    assertEquals(NOT_FOUND, status(act(GET, "/api/collections/none")))
  }

  @Test def listsFilterAndListCanEditFollowsRoles(): Unit = running(FakeApplication()) {
    Seq("lst-a", "lst-b", "lst-c").foreach(create(_))
    // Title matching ignores case, and lists come newest first.
    assertEquals(Seq("lst-c", "lst-b", "lst-a"), names("/api/collections?title=LST-"))
    assertEquals(Seq("lst-c", "lst-b"), names("/api/collections?title=lst-&limit=2"))
    // The date filter is strict: lst-b's own created time keeps only lst-a, made before it.
    val created = (contentAsJson(act(GET, "/api/collections?title=lst-b")) \\ "created").head.as[String]
    assertEquals(Seq("lst-a"), names("/api/collections?title=lst-&date=" + created))
    assertEquals(BAD_REQUEST, status(act(GET, "/api/collections?date=yesterday")))

    val space = idOf(send(POST, "/api/spaces", Json.obj("name" -> "edit-space")))
    create("lst-in-space", extra = Json.obj("space" -> space))
    // bob authored none of these and has no role in the space yet, so he may edit nothing.
    assertEquals(Nil, names("/api/collections/canEdit?title=lst-", "bob"))
    send(POST, s"/api/spaces/$space/updateUsers", Json.obj("bob" -> "Editor"))
    // An Editor role in a space grants edit rights on each collection in it.
    assertEquals(Seq("lst-in-space"), names("/api/collections/canEdit?title=lst-", "bob"))
    assertEquals(UNAUTHORIZED, status(act(GET, "/api/collections/canEdit", None)))
  }

  @Test def renameDescribeAttachAndRemoveDatasets(): Unit = running(FakeApplication()) {
    val id = create("Old")
    send(PUT, s"/api/collections/$id/title", Json.obj("name" -> "New"))
    send(PUT, s"/api/collections/$id/description", Json.obj("description" -> "Described"))
    act(POST, s"/api/collections/$id/datasets/d1")
    // Adding d1 twice leaves one entry, as the later check for [d1] shows.
    act(POST, s"/api/collections/$id/datasets/d1")
    act(POST, s"/api/collections/$id/previews/p1")
    val c = get(id)
    assertEquals(Seq("New", "Described"), Seq((c \ "name").as[String], (c \ "description").as[String]))
    assertEquals(Json.arr("d1"), c \ "datasets")
    assertEquals(Json.arr("p1"), c \ "previews")
    // With the flag false a second removal of d1 answers 404, while the same removal with TRUE
    // answers OK though d1 is gone.
    assertEquals(OK, status(act(POST, s"/api/collections/$id/datasetsRemove/d1/false")))
    assertEquals(NOT_FOUND, status(act(POST, s"/api/collections/$id/datasetsRemove/d1/false")))
    assertEquals(OK, status(act(POST, s"/api/collections/$id/datasetsRemove/d1/TRUE")))
    assertEquals(Json.arr(), get(id) \ "datasets")
  }

  @Test def reindexRemoveAndSearch(): Unit = running(FakeApplication()) {
    def found(query: String) = contentAsJson(act(GET, "/api/search?query=" + query)).as[Seq[JsObject]].map(r => (r \ "id").as[String])
    val space = idOf(send(POST, "/api/spaces", Json.obj("name" -> "holder")))
    val id = create("Zanzibar", extra = Json.obj("space" -> space))
    assertEquals(Seq(id), found("zanzibar"))
    send(PUT, s"/api/collections/$id/title", Json.obj("name" -> "Quagga"))
    send(POST, "/api/metadata.jsonld", Json.obj("attachedTo" -> Json.obj("resourceType" -> "dataset", "id" -> "ds-okapi"), "content" -> Json.obj("animal" -> "Okapi")))
    act(POST, s"/api/collections/$id/datasets/ds-okapi")
    // Renaming leaves the index as it was; reindex makes the new title searchable and indexes the
    // attached datasets' metadata, so okapi finds ds-okapi.
    assertEquals(Nil, found("quagga"))
    act(POST, s"/api/collections/$id/reindex")
    assertEquals(Seq(id), found("quagga"))
    assertEquals(Seq("ds-okapi"), found("okapi"))
    assertEquals(BAD_REQUEST, status(act(GET, "/api/search?query=")))

    assertEquals(OK, status(act(POST, s"/api/collections/$id/remove")))
    // Removal drops the collection from the index and from the space holding it; a second removal
    // answers 404.
    assertEquals(Nil, found("quagga"))
    assertEquals(Json.arr(), contentAsJson(act(GET, "/api/spaces/" + space)) \ "collections")
    assertEquals(NOT_FOUND, status(act(POST, s"/api/collections/$id/remove")))
  }

  @Test def followAndUnfollow(): Unit = running(FakeApplication()) {
    val id = create("Followed")
    // The name parameter is only echoed back, decoded; unfollowing below removes bob whatever name
    // is given.
    assertEquals(JsString("My rivers"), contentAsJson(act(POST, s"/api/collections/$id/follow?name=My%20rivers", Some("bob"))) \ "name")
    assertEquals(Json.arr("bob"), get(id) \ "followers")
    act(POST, s"/api/collections/$id/unfollow?name=x", Some("bob"))
    assertEquals(Json.arr(), get(id) \ "followers")
    assertEquals(UNAUTHORIZED, status(act(POST, s"/api/collections/$id/follow?name=x", None)))
    assertEquals(NOT_FOUND, status(act(POST, "/api/collections/none/follow?name=x")))
  }
}
