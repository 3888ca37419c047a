/*
 * Keeps sensors, streams and datapoints as GeoJSON-like objects in Store maps keyed by generated
 * id strings. A stream names its sensor through sensor_id, and a datapoint names its stream
 * through stream_id, so deletes cascade down that chain. Statistics are stored on sensors and
 * streams, but they are recomputed only by the update endpoints. Datapoint searches share
 * filtered, which parses and applies every filter. Their answers are cached under the raw query
 * string and replayed until they are invalidated or cleared.
 */
package api

import java.time.{Instant, ZoneOffset}
import scala.collection.concurrent.TrieMap
import scala.util.Try
import play.api.libs.json._
import play.api.mvc._
import models.{CachedAnswer, UUID}
import services.Store

object Geostreams extends Controller {
  /**
   * Prefix lengths of an ISO instant string. For "2015-03-04T05:06:07Z" they give "2015",
   * "2015-03", "2015-03-04" and "2015-03-04T05".
   */
  private val timeLengths = Map("year" -> 4, "month" -> 7, "day" -> 10, "hour" -> 13)

  private def idOf(doc: JsObject) = (doc \ "id").as[String]
  private def start(datapoint: JsObject) = Instant.parse((datapoint \ "start_time").as[String])
  /**
   * A datapoint without end_time ends at its start.
   */
  private def end(datapoint: JsObject) = (datapoint \ "end_time").asOpt[String].map(Instant.parse).getOrElse(start(datapoint))
  private def properties(doc: JsValue) = (doc \ "properties").asOpt[JsObject].getOrElse(Json.obj())

  /** "lat,lon,lat,lon,..." as (lat, lon) points; throws when it is not three points or more. */
  private def polygon(geocode: String) = {
    val numbers = geocode.split(",").map(_.trim.toDouble)
    require(numbers.length >= 6 && numbers.length % 2 == 0)
    numbers.grouped(2).map(p => (p(0), p(1))).toSeq
  }

  /**
   * Even-odd crossing test. The document's coordinates are read as (lon, lat), while the polygon
   * stores (lat, lon). An edge counts when its longitudes straddle the point's and the point's
   * latitude lies below the edge at that longitude, and an odd count means inside. The straddle
   * test guarantees lon1 != lon2 before the division. A document without coordinates is never
   * inside.
   */
  private def inside(area: Seq[(Double, Double)], doc: JsObject) = (doc \ "geometry" \ "coordinates").asOpt[Seq[Double]].exists { c =>
    val (lon, lat) = (c(0), c(1))
    area.indices.count { i =>
      val ((lat1, lon1), (lat2, lon2)) = (area(i), area((i + 1) % area.size))
      (lon1 > lon) != (lon2 > lon) && lat < (lat2 - lat1) * (lon - lon1) / (lon2 - lon1) + lat1
    } % 2 == 1
  }

  /**
   * A geocode that fails to parse turns the whole answer into a bad request. The name filter is a
   * substring match.
   */
  private def features(docs: Iterable[JsObject], geocode: Option[String], name: Option[String]) =
    Try(geocode.map(polygon)).map { area =>
      Ok(Json.toJson(docs.toSeq.filter(d => area.forall(inside(_, d)) && name.forall((d \ "name").as[String].contains(_)))))
    }.getOrElse(badRequest("geocode must be lat,lon pairs of three points or more"))

  /**
   * Fields are merged left to right, so the extra fields, such as statistics or sensor_id, replace
   * anything of the same name taken from the body.
   */
  private def store(map: TrieMap[String, JsObject], body: JsValue, fields: (String, JsValue)*) = {
    val id = UUID.generate().stringify
    map(id) = Json.obj("id" -> id, "name" -> body \ "name", "type" -> "Feature") ++ present(body, "geometry") ++
      Json.obj("properties" -> properties(body)) ++ JsObject(fields)
    Ok(Json.obj("id" -> id))
  }

  private def mergeProperties(map: TrieMap[String, JsObject], id: String, what: String, body: JsValue) = body match {
    // Shallow merge: the given keys replace the stored properties of the same name, and the other
    // properties stay. The answer is what Store.modify yields, or notFound(what) when it yields
    // nothing.
    case changes: JsObject => Store.modify(map, id)(d => d ++ Json.obj("properties" -> (properties(d) ++ changes))).map(Ok(_)).getOrElse(notFound(what))
    case _ => badRequest("Give an object of properties")
  }

  private def streamsOf(sensor: String) = Store.streams.values.filter(s => (s \ "sensor_id").as[String] == sensor).map(idOf).toSeq

  private def pointsOf(streams: Seq[String]) = Store.datapoints.values.filter(d => streams.contains((d \ "stream_id").as[String])).toSeq

  /**
   * Writes the earliest start and latest end over the points of the given streams, and the sorted
   * distinct property names as parameters. For a sensor, the streams are all of its streams.
   */
  private def updateStatistics(map: TrieMap[String, JsObject], id: String, streams: Seq[String]) = {
    val points = pointsOf(streams)
    Store.modify(map, id)(_ ++ Json.obj("statistics" -> Json.obj(
      "range" -> Json.obj("min_start_time" -> points.map(start).sorted.headOption.map(_.toString), "max_end_time" -> points.map(end).sorted.lastOption.map(_.toString)),
      "parameters" -> points.flatMap(properties(_).keys).distinct.sorted)))
  }

  /** The datapoints that the filters keep, oldest first, with only the given attributes; None when a filter does not parse. */
  private def filtered(since: Option[String], until: Option[String], geocode: Option[String], stream_id: Option[String],
      sensor_id: Option[String], sources: List[String], attributes: List[String]): Option[Seq[JsObject]] =
    // Parsing happens once, before the scan, and any parse failure gives None. since and until are
    // both inclusive and compare against start_time. The sensor is found through the point's
    // stream, and sources match that sensor's properties.source. With attributes, each point keeps
    // only those properties, and points left with none are dropped.
    Try((since.map(Instant.parse), until.map(Instant.parse), geocode.map(polygon))).toOption.map { case (from, to, area) =>
      Store.datapoints.values.toSeq.filter { d =>
        val sensor = Store.streams.get((d \ "stream_id").as[String]).flatMap(s => Store.sensors.get((s \ "sensor_id").as[String]))
        from.forall(!start(d).isBefore(_)) && to.forall(!start(d).isAfter(_)) && area.forall(inside(_, d)) &&
          stream_id.forall(_ == (d \ "stream_id").as[String]) && sensor_id.forall(id => sensor.exists(idOf(_) == id)) &&
          (sources.isEmpty || sensor.exists(s => (s \ "properties" \ "source").asOpt[String].exists(sources.contains)))
      }.map(d => if (attributes.isEmpty) d else d ++ Json.obj("properties" -> JsObject(properties(d).fields.filter(f => attributes.contains(f._1)))))
        .filter(d => attributes.isEmpty || properties(d).fields.nonEmpty).sortBy(start)
    }

  /**
   * Averages each numeric property over the points that have it and ignores non-numeric values.
   * Keys are sorted. Points {t:2} and {t:4, s:"x"} give {t:3}.
   */
  private def averages(points: Seq[JsObject]) = JsObject(points.flatMap(properties(_).fields.collect { case (k, JsNumber(n)) => k -> n.toDouble })
    .groupBy(_._1).toSeq.sortBy(_._1).map { case (k, values) => k -> JsNumber(values.map(_._2).sum / values.size) })

  /** A header row of every field, then a row for each object. */
  private def csv(rows: Seq[JsObject]) = {
    // The columns are every field name, in order of first appearance. A row missing a column gets
    // an empty cell. Every cell is quoted, with inner quotes doubled.
    val header = rows.flatMap(_.fields.map(_._1)).distinct
    def cell(s: String) = "\"" + s.replace("\"", "\"\"") + "\""
    (header +: rows.map(r => header.map(k => (r \ k).asOpt[JsValue].map(text).getOrElse("")))).map(_.map(cell).mkString(",")).mkString("\n")
  }

  private def answer(cached: CachedAnswer) = Ok(cached.body).as(cached.contentType)

  def createSensor() = Action(parse.json) { request =>
    if ((request.body \ "name").asOpt[String].isEmpty || (request.body \ "geometry").asOpt[JsObject].isEmpty) badRequest("name and geometry are required")
    else store(Store.sensors, request.body, "statistics" -> Json.obj())
  }

  def searchSensors(geocode: Option[String], sensor_name: Option[String]) = Action(features(Store.sensors.values, geocode, sensor_name))

  def getSensor(id: String) = Action(found(Store.sensors, id, "Sensor"))

  def updateSensorMetadata(id: String) = Action(parse.json) { request => mergeProperties(Store.sensors, id, "Sensor", request.body) }

  /**
   * Datapoints are removed before the streams, because pointsOf needs the stream ids. Cached
   * answers are left as they are.
   */
  def deleteSensor(id: String) = Action {
    Store.sensors.remove(id).map { _ =>
      val streams = streamsOf(id)
      pointsOf(streams).foreach(d => Store.datapoints.remove(idOf(d)))
      streams.foreach(Store.streams.remove)
      success
    }.getOrElse(notFound("Sensor"))
  }

  def getSensorStreams(id: String) = Action {
    if (!Store.sensors.contains(id)) notFound("Sensor") else Ok(Json.toJson(streamsOf(id).flatMap(Store.streams.get)))
  }

  def getSensorStatistics(id: String) = Action(Store.sensors.get(id).map(s => Ok(s \ "statistics")).getOrElse(notFound("Sensor")))

  def updateStatisticsSensor(id: String) = Action(updateStatistics(Store.sensors, id, streamsOf(id)).map(_ => success).getOrElse(notFound("Sensor")))

  def updateStatisticsStream(id: String) = Action(updateStatistics(Store.streams, id, Seq(id)).map(_ => success).getOrElse(notFound("Stream")))

  /**
   * Recomputes the statistics of every stream, then of every sensor.
   */
  def updateStatisticsStreamSensor() = Action {
    Store.streams.keys.foreach(id => updateStatistics(Store.streams, id, Seq(id)))
    Store.sensors.keys.foreach(id => updateStatistics(Store.sensors, id, streamsOf(id)))
    success
  }

  def createStream() = Action(parse.json) { request =>
    (request.body \ "name").asOpt[String].flatMap(_ => (request.body \ "sensor_id").asOpt[String]) match {
      case None => badRequest("name and sensor_id are required")
      case Some(sensor) if !Store.sensors.contains(sensor) => notFound("Sensor")
      case Some(sensor) => store(Store.streams, request.body, "sensor_id" -> JsString(sensor), "statistics" -> Json.obj())
    }
  }

  def searchStreams(geocode: Option[String], stream_name: Option[String]) = Action(features(Store.streams.values, geocode, stream_name))

  def getStream(id: String) = Action(found(Store.streams, id, "Stream"))

  def patchStreamMetadata(id: String) = Action(parse.json) { request => mergeProperties(Store.streams, id, "Stream", request.body) }

  def deleteStream(id: String) = Action {
    Store.streams.remove(id).map { _ =>
      pointsOf(Seq(id)).foreach(d => Store.datapoints.remove(idOf(d)))
      success
    }.getOrElse(notFound("Stream"))
  }

  def addDatapoint() = Action(parse.json) { request =>
    val body = request.body
    val stream = (body \ "stream_id").asOpt[String]
    val times = Seq("start_time", "end_time").flatMap(k => (body \ k).asOpt[String])
    // start_time and stream_id are required, and every time given, including end_time, must parse
    // as an Instant.
    if ((body \ "start_time").asOpt[String].isEmpty || stream.isEmpty || !times.forall(t => Try(Instant.parse(t)).isSuccess))
      badRequest("start_time (an ISO-8601 instant) and stream_id are required")
    else if (!Store.streams.contains(stream.get)) notFound("Stream")
    else {
      val id = UUID.generate().stringify
      Store.datapoints(id) = Json.obj("id" -> id, "start_time" -> body \ "start_time", "stream_id" -> stream) ++
        present(body, "end_time", "geometry") ++ Json.obj("properties" -> properties(body))
      Ok(Json.obj("id" -> id))
    }
  }

  def searchDatapoints(operator: String, since: Option[String], until: Option[String], geocode: Option[String], stream_id: Option[String],
      sensor_id: Option[String], sources: List[String], attributes: List[String], format: String, semi: Option[String]) = Action { request =>
    // semi selects the months kept: none gives the whole year, "1" gives January to June, and "2"
    // gives July to December. Any other value makes the request bad.
    val months = semi match {
      case None => Some(1 to 12)
      case Some("1") => Some(1 to 6)
      case Some("2") => Some(7 to 12)
      case _ => None
    }
    // The match is on the exact raw query string, so the same parameters in another order miss the
    // cache. A hit replays the stored body even if datapoints have changed since.
    Store.cache.values.find(_.query == request.rawQueryString).map(answer).getOrElse {
      (filtered(since, until, geocode, stream_id, sensor_id, sources, attributes), months) match {
        // operator must be "" or "averages", and format must be "json" or "csv".
        case (Some(all), Some(kept)) if Set("", "averages")(operator) && Set("json", "csv")(format) =>
          // Months are taken from the start time in UTC.
          val points = all.filter(d => kept.contains(start(d).atZone(ZoneOffset.UTC).getMonthValue))
          val rows = if (operator == "") points else Seq(averages(points))
          val body =
            // For CSV, each object's properties are lifted into top-level columns in place of the
            // nested object.
            if (format == "csv") csv(rows.map(r => r - "properties" ++ properties(r)))
            else Json.stringify(if (operator == "") JsArray(rows) else rows.head)
          // The parsed query parameters are kept as well, so cacheInvalidateAction can find
          // entries by sensor_id or stream_id.
          val cached = CachedAnswer(UUID.generate().stringify, request.rawQueryString, request.queryString, Instant.now(),
            if (format == "csv") "text/csv" else JSON, body)
          Store.cache(cached.id) = cached
          answer(cached)
        case _ => badRequest("Bad operator, format, semi or filter")
      }
    }
  }

  def getDatapoint(id: String) = Action(found(Store.datapoints, id, "Datapoint"))

  def binDatapoints(time: String, depth: Double, raw: Boolean, since: Option[String], until: Option[String], geocode: Option[String],
      stream_id: Option[String], sensor_id: Option[String], sources: List[String], attributes: List[String]) = Action {
    (timeLengths.get(time), filtered(since, until, geocode, stream_id, sensor_id, sources, attributes)) match {
      case (Some(length), Some(points)) if depth > 0 =>
        // The bin key is the start-time prefix and the depth floored to a multiple of the step. A
        // depth of 7.5 with step 5 gives 5.0, and points without a depth fall into bin 0.0.
        val bins = points.groupBy(d => (start(d).toString.take(length), math.floor((d \ "properties" \ "depth").asOpt[Double].getOrElse(0.0) / depth) * depth))
        // Bins are ordered by time prefix, then by depth.
        Ok(Json.toJson(bins.toSeq.sortBy(_._1).map { case ((t, d), inBin) =>
          Json.obj("time" -> t, "depth" -> d, "count" -> inBin.size, "averages" -> averages(inBin)) ++ (if (raw) Json.obj("raw" -> inBin) else Json.obj())
        }))
      case _ => badRequest("time must be year, month, day or hour, depth above 0, and the filters must parse")
    }
  }

  def counts() = Action(Ok(Json.obj("sensors" -> Store.sensors.size, "streams" -> Store.streams.size, "datapoints" -> Store.datapoints.size)))

  /**
   * The cache is cleared too, so no answer built from the dropped data is replayed.
   */
  def deleteAll() = Action {
    Seq(Store.sensors, Store.streams, Store.datapoints).foreach(_.clear())
    Store.cache.clear()
    success
  }

  def cacheListAction() = Action {
    Ok(Json.toJson(Store.cache.values.toSeq.sortBy(_.created).map(c => Json.obj("id" -> c.id, "query" -> c.query, "created" -> c.created.toString))))
  }

  def cacheInvalidateAction(sensor_id: Option[String], stream_id: Option[String]) = Action {
    // True when the entry's query named the given id under that key. With no id, nothing matches.
    def named(c: CachedAnswer, key: String, id: Option[String]) = id.exists(c.params.getOrElse(key, Nil).contains)
    // Without either id, every cached answer is dropped. Otherwise an entry goes if it names the
    // sensor or the stream.
    val dropped = Store.cache.values.filter(c => (sensor_id.isEmpty && stream_id.isEmpty) || named(c, "sensor_id", sensor_id) || named(c, "stream_id", stream_id)).toSeq
    dropped.foreach(c => Store.cache.remove(c.id))
    Ok(Json.obj("removed" -> dropped.size))
  }

  def cacheFetchAction(id: String) = Action(Store.cache.get(id).map(answer).getOrElse(notFound("Cached answer")))
}
