/*
 * Builds references to the five sensor actions, calling them directly on the api.Sensors object
 * instead of looking up a controller instance through the global settings. Some routes share a
 * path and differ only by verb: api/sensors serves list (GET) and add (POST), and api/sensors/<id>
 * serves get (GET) and delete (DELETE).
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package api.ref {
  class ReverseSensors {
    def add(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.add(), HandlerDef(this.getClass.getClassLoader, "", "api.Sensors", "add", Seq(), "POST", """""", _prefix + """api/sensors""")
    )
  
    def list(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.list(), HandlerDef(this.getClass.getClassLoader, "", "api.Sensors", "list", Seq(), "GET", """ ----------------------------------------------------------------------
 SENSORS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/sensors""")
    )
  
    /**
     * The literal segment search also matches the [^/]+ pattern used by get, so the two GET routes
     * overlap on api/sensors/search.
     */
    def search(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.search(), HandlerDef(this.getClass.getClassLoader, "", "api.Sensors", "search", Seq(), "GET", """""", _prefix + """api/sensors/search""")
    )
  
    def get(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.get(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sensors", "get", Seq(classOf[String]), "GET", """""", _prefix + """api/sensors/$id<[^/]+>""")
    )
  
    def delete(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.delete(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sensors", "delete", Seq(classOf[String]), "DELETE", """""", _prefix + """api/sensors/$id<[^/]+>""")
    )
  
  }

}
