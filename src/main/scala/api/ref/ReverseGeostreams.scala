/*
 * Exposes each api.Geostreams action as a Play HandlerRef, which pairs a call to the controller
 * method with a HandlerDef. The HandlerDef records the controller and method names, the runtime
 * classes of the parameters, the HTTP verb, a route comment and the URL pattern. No state is kept,
 * and every method builds a fresh pair on each call. Every pattern is the shared route prefix,
 * imported under the alias _prefix, followed by an api/geostreams path.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package api.ref {

  // Handler references for the api.Geostreams routes
  class ReverseGeostreams {

    /**
     * The $id<[^/]+> segment matches one or more characters other than a slash, so an id such as
     * "a/b" cannot fill it. This same pattern is used by patchStreamMetadata (PUT) and
     * deleteStream (DELETE), so only the verb tells these three routes apart.
     */
    def getStream(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getStream(id), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "getStream", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/streams/$id<[^/]+>""")
    )
  
    /**
     * Only time and depth appear in the path; the other eight parameters are in no pattern, so
     * they come from the query string. The ten parameter classes follow call order, and because
     * type arguments are erased at runtime, each Option[String] entry records only Option and each
     * List[String] only List.
     */
    def binDatapoints(time:String, depth:Double, raw:Boolean, since:Option[String], until:Option[String], geocode:Option[String], stream_id:Option[String], sensor_id:Option[String], sources:List[String], attributes:List[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.binDatapoints(time, depth, raw, since, until, geocode, stream_id, sensor_id, sources, attributes), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "binDatapoints", Seq(classOf[String], classOf[Double], classOf[Boolean], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[List[String]], classOf[List[String]]), "GET", """""", _prefix + """api/geostreams/datapoints/bin/$time<[^/]+>/$depth<[^/]+>""")
    )
  
    /**
     * An empty Seq records that the action takes no parameters, and the path is fixed with no
     * variable segment.
     */
    def updateStatisticsStreamSensor(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.updateStatisticsStreamSensor(), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "updateStatisticsStreamSensor", Seq(), "GET", """""", _prefix + """api/geostreams/sensors/update""")
    )
  
    /**
     * This fixed path has no id, unlike cacheFetchAction, which adds one segment after cache.
     */
    def cacheListAction(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.cacheListAction(), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "cacheListAction", Seq(), "GET", """""", _prefix + """api/geostreams/cache""")
    )
  
    /**
     * Both filters are optional query values. The same path serves createSensor under POST.
     */
    def searchSensors(geocode:Option[String], sensor_name:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.searchSensors(geocode, sensor_name), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "searchSensors", Seq(classOf[Option[String]], classOf[Option[String]]), "GET", """""", _prefix + """api/geostreams/sensors""")
    )
  
    /**
     * The streams suffix follows the sensor id, so the path is sensors/<id>/streams, for example
     * sensors/42/streams with id "42".
     */
    def getSensorStreams(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getSensorStreams(id), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "getSensorStreams", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/sensors/$id<[^/]+>/streams""")
    )
  
    /**
     * This works like getSensorStreams but ends in stats instead of streams.
     */
    def getSensorStatistics(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getSensorStatistics(id), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "getSensorStatistics", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/sensors/$id<[^/]+>/stats""")
    )
  
    /**
     * A POST carries no parameters here, so whatever the action reads must come from the request
     * itself. The path is shared with searchStreams under GET.
     */
    def createStream(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.createStream(), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "createStream", Seq(), "POST", """""", _prefix + """api/geostreams/streams""")
    )
  
    /**
     * The id fills exactly one segment after cache, so cache/abc passes "abc".
     */
    def cacheFetchAction(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.cacheFetchAction(id), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "cacheFetchAction", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/cache/$id<[^/]+>""")
    )
  
    /**
     * All ten parameters come from the query, since the path has no variable segment. format is a
     * plain String rather than an Option, so its class entry is String.
     */
    def searchDatapoints(operator:String, since:Option[String], until:Option[String], geocode:Option[String], stream_id:Option[String], sensor_id:Option[String], sources:List[String], attributes:List[String], format:String, semi:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.searchDatapoints(operator, since, until, geocode, stream_id, sensor_id, sources, attributes, format, semi), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "searchDatapoints", Seq(classOf[String], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[Option[String]], classOf[List[String]], classOf[List[String]], classOf[String], classOf[Option[String]]), "GET", """""", _prefix + """api/geostreams/datapoints""")
    )
  
    /**
     * This fixed path takes no parameters and answers GET.
     */
    def counts(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.counts(), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "counts", Seq(), "GET", """""", _prefix + """api/geostreams/counts""")
    )
  
    /**
     * The PUT verb on streams/$id distinguishes this from getStream and deleteStream.
     */
    def patchStreamMetadata(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.patchStreamMetadata(id), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "patchStreamMetadata", Seq(classOf[String]), "PUT", """""", _prefix + """api/geostreams/streams/$id<[^/]+>""")
    )
  
    /**
     * POST on the sensors path, which searchSensors uses with GET.
     */
    def createSensor(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.createSensor(), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "createSensor", Seq(), "POST", """""", _prefix + """api/geostreams/sensors""")
    )
  
    /**
     * This is recorded as a GET even though the action name suggests an update; the verb in the
     * HandlerDef is what routing compares.
     */
    def updateStatisticsSensor(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.updateStatisticsSensor(id), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "updateStatisticsSensor", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/sensors/$id<[^/]+>/update""")
    )
  
    /**
     * DELETE on a fixed dropall path with no parameters.
     */
    def deleteAll(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.deleteAll(), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "deleteAll", Seq(), "DELETE", """""", _prefix + """api/geostreams/dropall""")
    )
  
    def searchStreams(geocode:Option[String], stream_name:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.searchStreams(geocode, stream_name), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "searchStreams", Seq(classOf[Option[String]], classOf[Option[String]]), "GET", """""", _prefix + """api/geostreams/streams""")
    )
  
    /**
     * GET on sensors/$id; updateSensorMetadata (PUT) and deleteSensor (DELETE) share this pattern.
     */
    def getSensor(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getSensor(id), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "getSensor", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/sensors/$id<[^/]+>""")
    )
  
    /**
     * The DELETE verb alone separates this from getSensor on the same pattern.
     */
    def deleteSensor(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.deleteSensor(id), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "deleteSensor", Seq(classOf[String]), "DELETE", """""", _prefix + """api/geostreams/sensors/$id<[^/]+>""")
    )
  
    /**
     * The DELETE verb alone separates this from getStream and patchStreamMetadata.
     */
    def deleteStream(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.deleteStream(id), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "deleteStream", Seq(classOf[String]), "DELETE", """""", _prefix + """api/geostreams/streams/$id<[^/]+>""")
    )
  
    /**
     * PUT on sensors/$id, the same pattern as getSensor and deleteSensor.
     */
    def updateSensorMetadata(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.updateSensorMetadata(id), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "updateSensorMetadata", Seq(classOf[String]), "PUT", """""", _prefix + """api/geostreams/sensors/$id<[^/]+>""")
    )
  
    /**
     * Both ids are optional query values on the fixed path cache/invalidate, so a request may give
     * neither, one or both.
     */
    def cacheInvalidateAction(sensor_id:Option[String], stream_id:Option[String]): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.cacheInvalidateAction(sensor_id, stream_id), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "cacheInvalidateAction", Seq(classOf[Option[String]], classOf[Option[String]]), "GET", """""", _prefix + """api/geostreams/cache/invalidate""")
    )
  
    /**
     * This is the only entry whose comment field is not empty: it holds a banner text kept
     * verbatim, with its line breaks. The path matches searchDatapoints, but this entry answers
     * POST.
     */
    def addDatapoint(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.addDatapoint(), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "addDatapoint", Seq(), "POST", """ ----------------------------------------------------------------------
 GEOSTREAMS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/geostreams/datapoints""")
    )
  
    /**
     * This is the stream counterpart of updateStatisticsSensor, with the id placed before the
     * update segment.
     */
    def updateStatisticsStream(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.updateStatisticsStream(id), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "updateStatisticsStream", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/streams/$id<[^/]+>/update""")
    )
  
    /**
     * A single segment after datapoints fills id. The fixed bin path used by binDatapoints is
     * longer, so it does not fit this pattern.
     */
    def getDatapoint(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Geostreams.getDatapoint(id), HandlerDef(this.getClass.getClassLoader, "", "api.Geostreams", "getDatapoint", Seq(classOf[String]), "GET", """""", _prefix + """api/geostreams/datapoints/$id<[^/]+>""")
    )
  
  }

}
