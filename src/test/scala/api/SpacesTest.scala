/*
 * Tests the spaces API: creation, update, title search limited to editable spaces, removal, held
 * collections and datasets, followers, user roles and per-user project lists. create returns the
 * new id from the response, and get re-reads the space as JSON after the preceding awaited
 * requests. Users are chosen through the Requests user argument, so bob, carol and erin exist just
 * by being named.
 */
package api

import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.test._
import play.api.test.Helpers._
import Requests._

class SpacesTest {
  private def create(name: String) = idOf(send(POST, "/api/spaces", Json.obj("name" -> name)))
  private def get(id: String) = contentAsJson(act(GET, "/api/spaces/" + id))

  @Test def createUpdateListAndRemove(): Unit = running(FakeApplication()) {
    val id = create("Lakes")
    // The creator alice becomes the space's only Admin.
    assertEquals(Json.obj("alice" -> "Admin"), get(id) \ "users")
    send(POST, s"/api/spaces/$id/update", Json.obj("description" -> "Still water"))
    assertEquals(Seq("Lakes", "Still water"), Seq((get(id) \ "name").as[String], (get(id) \ "description").as[String]))
    // An update with no fields is rejected.
    assertEquals(BAD_REQUEST, status(send(POST, s"/api/spaces/$id/update", Json.obj())))
    // The lower-case title lakes finds the space named Lakes.
    assertEquals(Seq(id), contentAsJson(act(GET, "/api/spaces/canEdit?title=lakes")) \\ "id" map (_.as[String]))
    // carol holds no role in the space, so she gets an empty list.
    assertEquals(Nil, contentAsJson(act(GET, "/api/spaces/canEdit?title=lakes", Some("carol"))) \\ "id")
    assertEquals(UNAUTHORIZED, status(send(POST, "/api/spaces", Json.obj("name" -> "x"), None)))
    assertEquals(OK, status(act(DELETE, "/api/spaces/" + id)))
    assertEquals(NOT_FOUND, status(act(GET, "/api/spaces/" + id)))
  }

  @Test def collectionsDatasetsAndFollowers(): Unit = running(FakeApplication()) {
    val id = create("Holder")
    val collection = idOf(send(POST, "/api/collections", Json.obj("name" -> "Held")))
    // An unknown collection and an unknown space both give 404.
    assertEquals(NOT_FOUND, status(act(POST, s"/api/spaces/$id/addCollectionToSpace/none")))
    assertEquals(NOT_FOUND, status(act(POST, s"/api/spaces/none/addCollectionToSpace/$collection")))
    act(POST, s"/api/spaces/$id/addCollectionToSpace/$collection")
    // d1 is added twice but is listed once in datasets below.
    act(POST, s"/api/spaces/$id/addDatasetToSpace/d1")
    act(POST, s"/api/spaces/$id/addDatasetToSpace/d1")
    act(POST, s"/api/spaces/$id/follow?name=Holder")
    // Each key is read from a fresh fetch of the space.
    assertEquals(Seq(Json.arr(collection), Json.arr("d1"), Json.arr("alice")), Seq("collections", "datasets", "followers").map(get(id) \ _))
    act(POST, s"/api/spaces/$id/removeCollection/$collection")
    act(POST, s"/api/spaces/$id/removeDataset/d1")
    act(POST, s"/api/spaces/$id/unfollow?name=Holder")
    assertEquals(Seq(Json.arr(), Json.arr(), Json.arr()), Seq("collections", "datasets", "followers").map(get(id) \ _))
  }

  @Test def usersAndRoles(): Unit = running(FakeApplication()) {
    val id = create("Shared")
    send(POST, s"/api/spaces/$id/updateUsers", Json.obj("bob" -> "Editor", "carol" -> "Viewer"))
    assertEquals(Json.obj("alice" -> "Admin", "bob" -> "Editor", "carol" -> "Viewer"), get(id) \ "users")
    // Owner is refused as a role; Admin, Editor and Viewer are the roles accepted here.
    assertEquals(BAD_REQUEST, status(send(POST, s"/api/spaces/$id/updateUsers", Json.obj("dave" -> "Owner"))))
    act(GET, s"/api/spaces/$id/removeUser?removeUser=carol")
    assertEquals(Json.obj("alice" -> "Admin", "bob" -> "Editor"), get(id) \ "users")
    // Removing a user who is already gone gives 404.
    assertEquals(NOT_FOUND, status(act(GET, s"/api/spaces/$id/removeUser?removeUser=carol")))
  }

  @Test def addProjectOnce(): Unit = running(FakeApplication()) {
    // Projects are appended in order, re-adding Rivers leaves the list unchanged, an empty name
    // gives 400 and no user gives 401.
    act(POST, "/api/projects/addproject?project=Rivers", Some("erin"))
    assertEquals(Json.arr("Rivers", "Lakes"), contentAsJson(act(POST, "/api/projects/addproject?project=Lakes", Some("erin"))))
    assertEquals(Json.arr("Rivers", "Lakes"), contentAsJson(act(POST, "/api/projects/addproject?project=Rivers", Some("erin"))))
    assertEquals(BAD_REQUEST, status(act(POST, "/api/projects/addproject?project=", Some("erin"))))
    assertEquals(UNAUTHORIZED, status(act(POST, "/api/projects/addproject?project=x", None)))
  }
}
