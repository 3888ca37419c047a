/*
 * Exercises curation objects and multimedia section search by writing records straight into Store,
 * then calling routes. Each curation object has two datasets and Title metadata. The tests check
 * that only a Submitted object can be retracted, that the ORE map describes and aggregates it,
 * that the matchmaker ranks repositories best first, and that section search orders same-length
 * sections by distance.
 */
package api

import java.time.Instant
import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.mvc.EssentialAction
import play.api.test._
import play.api.test.Helpers._
import models.{CurationObject, Section, UUID}
import services.Store
import Requests._

class CurationAndMultimediaTest {
  private def curation(status: String) = {
    val c = CurationObject(UUID.generate(), "Flood study", "Gauges in 2026", "alice", Instant.parse("2026-12-01T00:00:00Z"),
      UUID("space1"), List(UUID("d1"), UUID("d2")), status, Some("Open archive"))
    Store.curationObjects(c.id) = c
    // The metadata is attached by the object's id, so its Title appears among the ORE
    // description's fields.
    send(POST, "/api/metadata.jsonld", Json.obj("attachedTo" -> Json.obj("resourceType" -> "curationObject", "id" -> c.id.stringify), "content" -> Json.obj("Title" -> "Floods")))
    c.id
  }

  @Test def retractOnlyASubmittedObject(): Unit = running(FakeApplication()) {
    val id = curation("Submitted")
    assertEquals(OK, status(act(DELETE, "/spaces/curations/retract/" + id)))
    val retracted = Store.curationObjects(id)
    assertEquals(("In Preparation", None), (retracted.status, retracted.repository))
    // Once back in preparation the object cannot be retracted again, so a second call is a bad
    // request.
    assertEquals(BAD_REQUEST, status(act(DELETE, "/spaces/curations/retract/" + id)))
    assertEquals(NOT_FOUND, status(act(DELETE, "/spaces/curations/retract/none")))
  }

  @Test def oreMapDescribesAndAggregates(): Unit = running(FakeApplication()) {
    val id = curation("In Preparation")
    // The map's ids are built from the Host header, so one is set here.
    val ore = contentAsJson(route(FakeRequest(GET, s"/api/curations/$id/ore").withHeaders(HOST -> "example.org")).get)
    assertEquals(JsString(s"http://example.org/api/curations/$id/ore"), ore \ "@id")
    assertEquals(JsString("http://purl.org/dc/terms/"), ore \ "@context" \ "dcterms")
    val described = ore \ "describes"
    assertEquals(Seq("Flood study", "Gauges in 2026", "alice", "Floods"), Seq("title", "abstract", "creator", "Title").map(k => (described \ k).as[String]))
    assertEquals(Json.arr("urn:uuid:d1", "urn:uuid:d2"), described \ "aggregates")
    // The reverse-routed handler must give the same document as the URL route.
    val byRef = new ref.ReverseCurationObjects().getCurationObjectOre(id).handler.asInstanceOf[EssentialAction]
    assertEquals(ore, contentAsJson(call(byRef, FakeRequest(GET, s"/api/curations/$id/ore").withHeaders(HOST -> "example.org"))))
  }

  @Test def matchmakingScoresRepositoriesBestFirst(): Unit = running(FakeApplication()) {
    val ranked = contentAsJson(act(POST, s"/spaces/curations/${curation("In Preparation")}/matchmaker")).as[Seq[JsObject]]
    // Scores fall from 2 to 1, and the lower repository's second rule reports the missing Creator.
    assertEquals(Seq("Open archive" -> 2, "University data bank" -> 1), ranked.map(r => ((r \ "repositoryName").as[String], (r \ "score").as[Int])))
    assertEquals(JsString("Missing: Creator"), (ranked(1) \ "rules")(1) \ "message")
    assertEquals(NOT_FOUND, status(act(POST, "/spaces/curations/none/matchmaker")))
  }

  @Test def multimediaSearchRanksSectionsOfTheSameLength(): Unit = running(FakeApplication()) {
    // q sits at the origin; other has three values, so it is skipped rather than compared.
    Seq("q" -> Seq(0.0, 0.0), "far" -> Seq(3.0, 4.0), "near" -> Seq(1.0, 0.0), "other" -> Seq(1.0, 2.0, 3.0))
      .foreach { case (id, vector) => Store.sections(UUID(id)) = Section(UUID(id), UUID("file-" + id), vector) }
    val ranked = contentAsJson(act(GET, "/api/search/multimediasearch?section_id=q"))
    assertEquals(Seq("near", "far"), ranked \\ "section_id" map (_.as[String]))
    // near is at distance 1 and far at sqrt(9+16) = 5, so near comes first.
    assertEquals(Seq(1.0, 5.0), ranked \\ "distance" map (_.as[Double]))
    assertEquals(JsString("file-near"), ranked(0) \ "file_id")
    assertEquals(NOT_FOUND, status(act(GET, "/api/search/multimediasearch?section_id=none")))
  }
}
