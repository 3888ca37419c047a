/*
 * Takes sensors through the registry API in one fresh application: two are added, one is fetched,
 * listed, searched by query parameters and deleted, after which it is gone.
 */
package api

import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.test._
import play.api.test.Helpers._
import Requests._

class SensorsTest {
  @Test def registryAddListSearchGetAndDelete(): Unit = running(FakeApplication()) {
    val id = idOf(send(POST, "/api/sensors", Json.obj("name" -> "Buoy 7", "depth" -> 12, "lake" -> "Erie")))
    idOf(send(POST, "/api/sensors", Json.obj("name" -> "Buoy 8", "depth" -> 12, "lake" -> "Huron")))
    assertEquals(JsString("Buoy 7"), contentAsJson(act(GET, "/api/sensors/" + id)) \ "name")
    assertTrue((contentAsJson(act(GET, "/api/sensors")) \\ "id").contains(JsString(id)))
    // Both sensors have depth 12, so only the lake filter narrows the search to Buoy 7.
    assertEquals(Seq(JsString(id)), contentAsJson(act(GET, "/api/sensors/search?depth=12&lake=Erie")) \\ "id")
    assertEquals(BAD_REQUEST, status(act(GET, "/api/sensors/search")))
    // A sensor without a name is rejected.
    assertEquals(BAD_REQUEST, status(send(POST, "/api/sensors", Json.obj("depth" -> 1))))
    assertEquals(OK, status(act(DELETE, "/api/sensors/" + id)))
    assertEquals(NOT_FOUND, status(act(GET, "/api/sensors/" + id)))
  }
}
