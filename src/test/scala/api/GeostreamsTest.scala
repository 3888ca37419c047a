/*
 * Drives the geostreams routes: sensors and streams with GeoJSON points, datapoints with
 * properties, their filters and output formats, time and depth binning, stored statistics and the
 * datapoint answer cache. setUp empties everything through dropall, then builds the same two
 * sensors, two streams and three datapoints, so each test starts from known counts and values.
 * json fetches a path under base and temps pulls out every temp value in order.
 */
package api

import org.junit.Test
import org.junit.Assert._
import play.api.libs.json._
import play.api.test._
import play.api.test.Helpers._
import Requests._

class GeostreamsTest {
  private val base = "/api/geostreams/"
  /**
   * Coordinates go in longitude, latitude order.
   */
  private def point(lon: Double, lat: Double) = Json.obj("type" -> "Point", "coordinates" -> Json.arr(lon, lat))

  /** Sensor a (source usgs, in Illinois) with stream a, sensor b (source epa, far away) with stream b, three datapoints. */
  private def setUp() = {
    // Emptying first keeps the exact counts asserted later free of earlier data.
    act(DELETE, base + "dropall")
    val sensorA = idOf(send(POST, base + "sensors", Json.obj("name" -> "Urbana gauge", "geometry" -> point(-88.2, 40.1), "properties" -> Json.obj("source" -> "usgs"))))
    val sensorB = idOf(send(POST, base + "sensors", Json.obj("name" -> "Rhine gauge", "geometry" -> point(7.6, 50.3), "properties" -> Json.obj("source" -> "epa"))))
    val streamA = idOf(send(POST, base + "streams", Json.obj("name" -> "Urbana water", "sensor_id" -> sensorA, "geometry" -> point(-88.2, 40.1))))
    val streamB = idOf(send(POST, base + "streams", Json.obj("name" -> "Rhine water", "sensor_id" -> sensorB)))
    def add(stream: String, time: String, temp: Int, depth: Int, lon: Double, lat: Double) = idOf(send(POST, base + "datapoints",
      Json.obj("stream_id" -> stream, "start_time" -> time, "geometry" -> point(lon, lat), "properties" -> Json.obj("temp" -> temp, "depth" -> depth))))
    val first = add(streamA, "2026-02-01T00:00:00Z", 10, 1, -88.2, 40.1)
    add(streamA, "2026-03-01T00:00:00Z", 20, 3, -88.2, 40.1)
    add(streamB, "2026-08-01T00:00:00Z", 30, 1, 7.6, 50.3)
    (sensorA, sensorB, streamA, streamB, first)
  }

  private def json(path: String) = contentAsJson(act(GET, base + path))
  private def temps(path: String) = json(path) \\ "temp" map (_.as[Int])
  /**
   * Corners given as latitude, longitude around Urbana's point (40.1, -88.2): sensor a falls
   * inside and sensor b at (50.3, 7.6) outside.
   */
  private val illinois = "geocode=39,-89,41,-89,41,-87,39,-87"

  @Test def sensorsAndStreams(): Unit = running(FakeApplication()) {
    val (sensorA, sensorB, streamA, streamB, _) = setUp()
    assertEquals(JsString("Urbana gauge"), json("sensors/" + sensorA) \ "name")
    // An update merges the given fields into properties, keeping source.
    assertEquals(Json.obj("source" -> "usgs", "region" -> "IL"), contentAsJson(send(PUT, base + "sensors/" + sensorA, Json.obj("region" -> "IL"))) \ "properties")
    assertEquals(Seq(sensorA), json("sensors?" + illinois) \\ "id" map (_.as[String]))
    assertEquals(Seq(sensorB), json("sensors?sensor_name=Rhine") \\ "id" map (_.as[String]))
    assertEquals(BAD_REQUEST, status(act(GET, base + "sensors?geocode=1,2,3")))
    // A sensor needs geometry as well as a name; a stream needs a name and an existing sensor.
    assertEquals(BAD_REQUEST, status(send(POST, base + "sensors", Json.obj("name" -> "No geometry"))))
    assertEquals(NOT_FOUND, status(send(POST, base + "streams", Json.obj("name" -> "s", "sensor_id" -> "none"))))
    assertEquals(BAD_REQUEST, status(send(POST, base + "streams", Json.obj("sensor_id" -> sensorA))))

    assertEquals(Seq(streamA), json(s"sensors/$sensorA/streams") \\ "id" map (_.as[String]))
    assertEquals(Seq(streamB), json("streams?stream_name=Rhine") \\ "id" map (_.as[String]))
    assertEquals(Seq(streamA), json("streams?" + illinois) \\ "id" map (_.as[String]))
    send(PUT, base + "streams/" + streamA, Json.obj("unit" -> "C"))
    assertEquals(JsString("C"), json("streams/" + streamA) \ "properties" \ "unit")

    act(DELETE, base + "streams/" + streamB)
    assertEquals(NOT_FOUND, status(act(GET, base + "streams/" + streamB)))
    // Deleting stream b also drops its one datapoint but keeps sensor b, leaving 2 sensors, 1
    // stream, 2 datapoints.
    assertEquals(Json.obj("sensors" -> 2, "streams" -> 1, "datapoints" -> 2), json("counts"))
    act(DELETE, base + "sensors/" + sensorA)
    // Deleting sensor a also removes its stream and both of that stream's datapoints.
    assertEquals(Json.obj("sensors" -> 1, "streams" -> 0, "datapoints" -> 0), json("counts"))
    assertEquals(NOT_FOUND, status(act(GET, base + "sensors/" + sensorA)))
  }

  @Test def datapointsSearchedByEachFilterOperatorAndFormat(): Unit = running(FakeApplication()) {
    val (sensorA, _, streamA, _, first) = setUp()
    assertEquals(JsNumber(10), json("datapoints/" + first) \ "properties" \ "temp")
    assertEquals(Seq(10, 20, 30), temps("datapoints"))
    // until includes a point exactly at its bound, so 2026-03-01 keeps temp 20.
    assertEquals(Seq(20), temps("datapoints?since=2026-02-15T00:00:00Z&until=2026-03-01T00:00:00Z"))
    assertEquals(Seq(10, 20), temps("datapoints?" + illinois))
    assertEquals(Seq(10, 20), temps("datapoints?stream_id=" + streamA))
    assertEquals(Seq(10, 20), temps("datapoints?sensor_id=" + sensorA))
    // sources matches the sensor's source property, so epa gives only the Rhine point.
    assertEquals(Seq(30), temps("datapoints?sources=epa"))
    // semi=1 keeps the February and March points and semi=2 below keeps only August's; 3 is
    // rejected.
    assertEquals(Seq(10, 20), temps("datapoints?semi=1"))
    // attributes trims each point's properties to the named keys; a key no point has yields no
    // datapoints.
    assertEquals(Seq(1, 3, 1).map(d => Json.obj("depth" -> d)), json("datapoints?attributes=depth") \\ "properties")
    assertEquals(Nil, json("datapoints?attributes=salinity") \\ "id")
    // Means over stream a, as doubles keyed by property: temp (10+20)/2 = 15, depth (1+3)/2 = 2.
    assertEquals(Json.obj("depth" -> 2.0, "temp" -> 15.0), json("datapoints?operator=averages&stream_id=" + streamA))

    // CSV gives a quoted header line and one quoted row per point; semi=2 leaves only the August
    // point.
    val table = contentAsString(act(GET, base + "datapoints?format=csv&semi=2")).split("\n")
    assertEquals(2, table.length)
    assertTrue(table(0).contains("\"start_time\"") && table(0).contains("\"temp\"") && table(1).contains("\"30\""))
    // Averages in CSV: a header of property names, then one row of means as doubles.
    assertEquals("\"depth\",\"temp\"\n\"1.0\",\"30.0\"", contentAsString(act(GET, base + "datapoints?operator=averages&format=csv&sources=epa")))

    for (bad <- Seq("operator=sum", "format=xml", "semi=3", "since=yesterday"))
      assertEquals(bad, BAD_REQUEST, status(act(GET, base + "datapoints?" + bad)))
    assertEquals(BAD_REQUEST, status(send(POST, base + "datapoints", Json.obj("stream_id" -> streamA))))
    assertEquals(NOT_FOUND, status(send(POST, base + "datapoints", Json.obj("stream_id" -> "none", "start_time" -> "2026-01-01T00:00:00Z"))))
  }

  @Test def binsByTimeAndDepth(): Unit = running(FakeApplication()) {
    setUp()
    // Depths fall in bins of width 2: depth 1 lands in bin 0 and depth 3 in bin 2, so the three
    // months read 0, 2, 0.
    val months = json("datapoints/bin/month/2")
    assertEquals(Seq("2026-02", "2026-03", "2026-08"), months \\ "time" map (_.as[String]))
    assertEquals(Seq(0.0, 2.0, 0.0), months.as[Seq[JsObject]].map(bin => (bin \ "depth").as[Double]))
    // With width 10 all points share one bin for the year: count 3, mean temp (10+20+30)/3 = 20,
    // and raw lists all three.
    val year = json("datapoints/bin/year/10?raw=true")(0)
    assertEquals(Seq(JsNumber(3), JsNumber(20.0)), Seq(year \ "count", year \ "averages" \ "temp"))
    assertEquals(3, (year \ "raw").as[JsArray].value.size)
    // week is not an accepted unit and a width of 0 is rejected.
    assertEquals(BAD_REQUEST, status(act(GET, base + "datapoints/bin/week/2")))
    assertEquals(BAD_REQUEST, status(act(GET, base + "datapoints/bin/day/0")))
  }

  @Test def statisticsStoredByUpdates(): Unit = running(FakeApplication()) {
    val (sensorA, _, streamA, streamB, _) = setUp()
    // Statistics stay empty until an update call computes and stores them.
    assertEquals(Json.obj(), json(s"sensors/$sensorA/stats"))
    act(GET, base + s"sensors/$sensorA/update")
    // The range runs from stream a's first to its last datapoint time; parameters are the property
    // names seen, depth then temp.
    assertEquals(Json.obj("range" -> Json.obj("min_start_time" -> "2026-02-01T00:00:00Z", "max_end_time" -> "2026-03-01T00:00:00Z"),
      "parameters" -> Json.arr("depth", "temp")), json(s"sensors/$sensorA/stats"))
    assertEquals(Json.obj(), json("streams/" + streamA) \ "statistics")
    act(GET, base + s"streams/$streamA/update")
    assertEquals(JsString("2026-02-01T00:00:00Z"), json("streams/" + streamA) \ "statistics" \ "range" \ "min_start_time")
    // sensors/update refreshes every stream, including stream b, whose only point is in August.
    act(GET, base + "sensors/update")
    assertEquals(JsString("2026-08-01T00:00:00Z"), json("streams/" + streamB) \ "statistics" \ "range" \ "max_end_time")
    assertEquals(NOT_FOUND, status(act(GET, base + "streams/none/update")))
  }

  @Test def cacheAnswersUntilInvalidatedAndDropallEmptiesAll(): Unit = running(FakeApplication()) {
    val (sensorA, sensorB, streamA, _, _) = setUp()
    val query = "sensor_id=" + sensorA
    assertEquals(Seq(10, 20), temps("datapoints?" + query))
    send(POST, base + "datapoints", Json.obj("stream_id" -> streamA, "start_time" -> "2026-04-01T00:00:00Z", "properties" -> Json.obj("temp" -> 40)))
    // The answer was cached under this query, so the new April point is not seen yet.
    assertEquals(Seq(10, 20), temps("datapoints?" + query))
    val entry = json("cache").as[Seq[JsObject]].find(_ \ "query" == JsString(query)).get
    assertEquals(Seq(10, 20), temps("cache/" + (entry \ "id").as[String]))
    // Invalidating by another sensor removes nothing; by sensor a it removes the one cached
    // answer, and the next query sees temp 40.
    assertEquals(Json.obj("removed" -> 0), json("cache/invalidate?sensor_id=" + sensorB))
    assertEquals(Json.obj("removed" -> 1), json("cache/invalidate?sensor_id=" + sensorA))
    assertEquals(Seq(10, 20, 40), temps("datapoints?" + query))

    // dropall empties the cache as well as sensors, streams and datapoints.
    act(DELETE, base + "dropall")
    assertEquals(Json.obj("sensors" -> 0, "streams" -> 0, "datapoints" -> 0), json("counts"))
    assertEquals(Json.arr(), json("cache"))
  }
}
