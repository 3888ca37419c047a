/*
 * Routes each HTTP request to a controller action using a table of (verb, path template, handler
 * factory) triples. The triples are compiled into Play Route extractors when the table is first
 * used, and every request is matched against them in table order. A path template is split on "/".
 * A segment of the form $name, or $name<regex>, becomes a dynamic part, and any other segment is
 * matched literally. The bound path and query values reach the action through the Params helpers
 * and Play's call, and UUID segments use the binders imported from Binders.
 */
import play.core.{DynamicPart, PathPattern, StaticPart}
import play.core.Router
import play.core.Router._
import play.api.mvc._
import models.UUID
import Binders._

/**
 * The router of the API. A path such as "api/collections/$coll_id" binds one segment to coll_id;
 * "$in_url<.+>" gives the segment its own pattern. Routes are tried in order.
 */
object Routes extends Router.Routes {
  /**
   * Read by pattern each time a route template is compiled, so setPrefix only takes effect if it
   * is called before the first request forces the table to compile.
   */
  private var _prefix = "/"
  def setPrefix(prefix: String) { _prefix = prefix }
  def prefix = _prefix
  /**
   * Lazy, so it is fixed by the prefix seen at first use. A prefix of "/" gives "" (paths become
   * "/api/..."), and "/v1" gives "/" so the parts read "/v1", "/", "api".
   */
  lazy val defaultPrefix = { if (Routes.prefix.endsWith("/")) "" else "/" }
  def documentation = Nil

  /**
   * Group 1 is the parameter name and group 2 is the optional constraint between angle brackets.
   * "$in_url<.+>" yields ("in_url", ".+"), so that segment may span slashes. "$id" yields ("id",
   * null).
   */
  private val Dynamic = """\$(\w+)(?:<(.+)>)?""".r

  /**
   * Every segment is prefixed with a "/" part, and .tail drops the first one, because the prefix
   * and defaultPrefix already supply that separator. "api/spaces/$id" with prefix "/" becomes "/",
   * "", "api", "/", "spaces", "/", then a dynamic id part. A null constraint falls back to
   * "[^/]+", one segment without slashes.
   */
  private def pattern(path: String) = PathPattern(Seq(StaticPart(prefix), StaticPart(defaultPrefix)) ++ path.split("/").toSeq.flatMap {
    case Dynamic(name, constraint) => Seq(StaticPart("/"), DynamicPart(name, Option(constraint).getOrElse("[^/]+"), true))
    case static => Seq(StaticPart("/"), StaticPart(static))
  }.tail)

  /**
   * Shorthands over RouteParams. id and seg have no default, so a missing or unparsable path value
   * fails binding. opt defaults to None, and list defaults to an empty list when the parameter is
   * absent.
   */
  private implicit class Params(p: RouteParams) {
    def id(name: String) = p.fromPath[UUID](name, None)
    def seg(name: String) = p.fromPath[String](name, None)
    def opt(name: String) = p.fromQuery[Option[String]](name, Some(None))
    def list(name: String) = p.fromQuery[List[String]](name, Some(Nil))
    /**
     * Without a default, a missing query parameter fails binding, and call then answers with an
     * error instead of invoking the action. With Some(x), absence yields x, as with limit
     * defaulting to 12.
     */
    def query[T: QueryStringBindable](name: String, default: Option[T] = None) = p.fromQuery[T](name, default)
  }

  private val C = new api.ref.ReverseCollections
  private val S = new api.ref.ReverseSpaces
  private val M = new api.ref.ReverseMetadata
  private val Q = new api.ref.ReverseSearch
  private val P = new api.ref.ReverseProjects
  private val O = new api.ref.ReverseCurationObjects
  private val G = new api.ref.ReverseGeostreams
  private val R = new api.ref.ReverseSensors

  /**
   * Order matters, because routes answers with the first entry whose verb and path match, and a
   * failed binding does not fall through to a later entry. For this reason
   * "api/collections/canEdit", "api/geostreams/sensors/update", "api/geostreams/cache/invalidate"
   * and "api/sensors/search" must stay above their $-segment siblings. If they did not, "canEdit"
   * would match "[^/]+" as coll_id, fail UUID binding and be rejected.
   */
  private lazy val table: Seq[(String, String, RouteParams => Handler)] = Seq(
    ("GET", "api/collections/canEdit", p => call(p.opt("title"), p.opt("date"), p.query("limit", Some(12)))(C.listCanEdit(_, _, _).handler)),
    ("GET", "api/collections", p => call(p.opt("title"), p.opt("date"), p.query("limit", Some(12)))(C.list(_, _, _).handler)),
    ("POST", "api/collections", p => call(C.createCollection().handler)),
    ("GET", "api/collections/$coll_id", p => call(p.id("coll_id"))(C.getCollection(_).handler)),
    ("PUT", "api/collections/$coll_id/title", p => call(p.id("coll_id"))(C.updateCollectionName(_).handler)),
    ("PUT", "api/collections/$coll_id/description", p => call(p.id("coll_id"))(C.updateCollectionDescription(_).handler)),
    ("POST", "api/collections/$coll_id/datasets/$ds_id", p => call(p.id("coll_id"), p.id("ds_id"))(C.attachDataset(_, _).handler)),
    ("POST", "api/collections/$coll_id/datasetsRemove/$ds_id/$ignoreNotFound", p => call(p.id("coll_id"), p.id("ds_id"), p.seg("ignoreNotFound"))(C.removeDataset(_, _, _).handler)),
    ("POST", "api/collections/$c_id/previews/$p_id", p => call(p.id("c_id"), p.id("p_id"))(C.attachPreview(_, _).handler)),
    ("POST", "api/collections/$coll_id/remove", p => call(p.id("coll_id"))(C.removeCollection(_).handler)),
    ("POST", "api/collections/$coll_id/reindex", p => call(p.id("coll_id"), p.query("recursive", Some(true)))(C.reindex(_, _).handler)),
    ("POST", "api/collections/$id/follow", p => call(p.id("id"), p.query[String]("name"))(C.follow(_, _).handler)),
    ("POST", "api/collections/$id/unfollow", p => call(p.id("id"), p.query[String]("name"))(C.unfollow(_, _).handler)),

    ("GET", "api/spaces/canEdit", p => call(p.opt("title"), p.opt("date"), p.query("limit", Some(12)))(S.listCanEdit(_, _, _).handler)),
    ("GET", "api/spaces", p => call(p.opt("title"), p.opt("date"), p.query("limit", Some(12)))(S.list(_, _, _).handler)),
    ("POST", "api/spaces", p => call(S.createSpace().handler)),
    ("GET", "api/spaces/$id", p => call(p.id("id"))(S.get(_).handler)),
    ("DELETE", "api/spaces/$id", p => call(p.id("id"))(S.removeSpace(_).handler)),
    ("POST", "api/spaces/$id/update", p => call(p.id("id"))(S.updateSpace(_).handler)),
    ("POST", "api/spaces/$spaceId/addCollectionToSpace/$collectionId", p => call(p.id("spaceId"), p.id("collectionId"))(S.addCollectionToSpace(_, _).handler)),
    ("POST", "api/spaces/$spaceId/removeCollection/$collectionId", p => call(p.id("spaceId"), p.id("collectionId"))(S.removeCollection(_, _).handler)),
    ("POST", "api/spaces/$spaceId/addDatasetToSpace/$datasetId", p => call(p.id("spaceId"), p.id("datasetId"))(S.addDatasetToSpace(_, _).handler)),
    ("POST", "api/spaces/$spaceId/removeDataset/$datasetId", p => call(p.id("spaceId"), p.id("datasetId"))(S.removeDataset(_, _).handler)),
    ("POST", "api/spaces/$id/follow", p => call(p.id("id"), p.query[String]("name"))(S.follow(_, _).handler)),
    ("POST", "api/spaces/$id/unfollow", p => call(p.id("id"), p.query[String]("name"))(S.unfollow(_, _).handler)),
    ("POST", "api/spaces/$id/updateUsers", p => call(p.id("id"))(S.updateUsers(_).handler)),
    ("GET", "api/spaces/$id/removeUser", p => call(p.id("id"), p.query[String]("removeUser"))(S.removeUser(_, _).handler)),

    ("GET", "api/metadata/definitions", p => call(M.getDefinitions().handler)),
    ("POST", "api/metadata/definitions", p => call(M.addDefinition().handler)),
    ("GET", "api/metadata/definitions/$id", p => call(p.id("id"))(M.getDefinition(_).handler)),
    ("GET", "api/metadata/url/$in_url<.+>", p => call(p.seg("in_url"))(M.getUrl(_).handler)),
    ("GET", "api/metadata/search", p => call(p.opt("mdkey"), p.opt("mdvalue"), p.query("count", Some(10)))(M.searchByKeyValue(_, _, _).handler)),
    ("POST", "api/metadata/search", p => call(M.search().handler)),
    ("POST", "api/metadata.jsonld", p => call(M.addUserMetadata().handler)),

    ("GET", "api/search", p => call(p.query[String]("query"))(Q.search(_).handler)),
    ("GET", "api/search/multimediasearch", p => call(p.query[UUID]("section_id"))(Q.searchMultimediaIndex(_).handler)),
    ("POST", "api/sparqlquery", p => call(Q.querySPARQL().handler)),

    ("POST", "api/projects/addproject", p => call(p.query[String]("project"))(P.addproject(_).handler)),

    ("DELETE", "spaces/curations/retract/$id", p => call(p.id("id"))(O.retractCurationObject(_).handler)),
    ("GET", "api/curations/$curationId/ore", p => call(p.id("curationId"))(O.getCurationObjectOre(_).handler)),
    ("POST", "spaces/curations/$id/matchmaker", p => call(p.id("id"))(O.findMatchmakingRepositories(_).handler)),

    ("POST", "api/geostreams/sensors", p => call(G.createSensor().handler)),
    ("GET", "api/geostreams/sensors", p => call(p.opt("geocode"), p.opt("sensor_name"))(G.searchSensors(_, _).handler)),
    ("GET", "api/geostreams/sensors/update", p => call(G.updateStatisticsStreamSensor().handler)),
    ("GET", "api/geostreams/sensors/$id", p => call(p.seg("id"))(G.getSensor(_).handler)),
    ("PUT", "api/geostreams/sensors/$id", p => call(p.seg("id"))(G.updateSensorMetadata(_).handler)),
    ("DELETE", "api/geostreams/sensors/$id", p => call(p.seg("id"))(G.deleteSensor(_).handler)),
    ("GET", "api/geostreams/sensors/$id/streams", p => call(p.seg("id"))(G.getSensorStreams(_).handler)),
    ("GET", "api/geostreams/sensors/$id/stats", p => call(p.seg("id"))(G.getSensorStatistics(_).handler)),
    ("GET", "api/geostreams/sensors/$id/update", p => call(p.seg("id"))(G.updateStatisticsSensor(_).handler)),
    ("POST", "api/geostreams/streams", p => call(G.createStream().handler)),
    ("GET", "api/geostreams/streams", p => call(p.opt("geocode"), p.opt("stream_name"))(G.searchStreams(_, _).handler)),
    ("GET", "api/geostreams/streams/$id", p => call(p.seg("id"))(G.getStream(_).handler)),
    ("PUT", "api/geostreams/streams/$id", p => call(p.seg("id"))(G.patchStreamMetadata(_).handler)),
    ("DELETE", "api/geostreams/streams/$id", p => call(p.seg("id"))(G.deleteStream(_).handler)),
    ("GET", "api/geostreams/streams/$id/update", p => call(p.seg("id"))(G.updateStatisticsStream(_).handler)),
    ("POST", "api/geostreams/datapoints", p => call(G.addDatapoint().handler)),
    ("GET", "api/geostreams/datapoints", p => call(p.query("operator", Some("")), p.opt("since"), p.opt("until"), p.opt("geocode"), p.opt("stream_id"), p.opt("sensor_id"), p.list("sources"), p.list("attributes"), p.query("format", Some("json")), p.opt("semi"))(G.searchDatapoints(_, _, _, _, _, _, _, _, _, _).handler)),
    ("GET", "api/geostreams/datapoints/$id", p => call(p.seg("id"))(G.getDatapoint(_).handler)),
    ("GET", "api/geostreams/datapoints/bin/$time/$depth", p => call(p.seg("time"), p.fromPath[Double]("depth", None), p.query("raw", Some(false)), p.opt("since"), p.opt("until"), p.opt("geocode"), p.opt("stream_id"), p.opt("sensor_id"), p.list("sources"), p.list("attributes"))(G.binDatapoints(_, _, _, _, _, _, _, _, _, _).handler)),
    ("GET", "api/geostreams/counts", p => call(G.counts().handler)),
    ("DELETE", "api/geostreams/dropall", p => call(G.deleteAll().handler)),
    ("GET", "api/geostreams/cache", p => call(G.cacheListAction().handler)),
    ("GET", "api/geostreams/cache/invalidate", p => call(p.opt("sensor_id"), p.opt("stream_id"))(G.cacheInvalidateAction(_, _).handler)),
    ("GET", "api/geostreams/cache/$id", p => call(p.seg("id"))(G.cacheFetchAction(_).handler)),

    ("POST", "api/sensors", p => call(R.add().handler)),
    ("GET", "api/sensors", p => call(R.list().handler)),
    ("GET", "api/sensors/search", p => call(R.search().handler)),
    ("GET", "api/sensors/$id", p => call(p.seg("id"))(R.get(_).handler)),
    ("DELETE", "api/sensors/$id", p => call(p.seg("id"))(R.delete(_).handler))
  )

  /**
   * Lazy, so the compiled patterns capture the prefix in force at the first request.
   */
  private lazy val compiled = table.map { case (verb, path, handler) => (Route(verb, pattern(path)), handler) }

  /**
   * The view makes the flatMap lazy, so the search stops at the first route whose unapply yields
   * params, and only that entry's handler factory runs. Function.unlift turns the Option result
   * into a partial function that is undefined when no route matches.
   */
  def routes: PartialFunction[RequestHeader, Handler] =
    Function.unlift(request => compiled.view.flatMap { case (route, handler) => route.unapply(request).map(handler) }.headOption)
}
