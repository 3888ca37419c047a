package api.ref {
  class ReverseSensors {
    /**
     * api.Sensors is called directly as an object, with no controller instance lookup through the
     * global settings.
     */
    def add(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.add(), HandlerDef(this, "api.Sensors", "add", Seq(), "POST", """""", Routes.prefix + """api/sensors""")
    )
  
    def list(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.list(), HandlerDef(this, "api.Sensors", "list", Seq(), "GET", """ ----------------------------------------------------------------------
 SENSORS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/sensors""")
    )
  
    def search(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.search(), HandlerDef(this, "api.Sensors", "search", Seq(), "GET", """""", Routes.prefix + """api/sensors/search""")
    )
  
    /**
     * get and delete share one path and differ only in HTTP verb; the id segment cannot contain a
     * slash.
     */
    def get(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.get(id), HandlerDef(this, "api.Sensors", "get", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/sensors/$id<[^/]+>""")
    )
  
    def delete(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      api.Sensors.delete(id), HandlerDef(this, "api.Sensors", "delete", Seq(classOf[String]), "DELETE", """""", Routes.prefix + """api/sensors/$id<[^/]+>""")
    )
  
  }

}
