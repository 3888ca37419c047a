/*
 * Builds references to three search actions on the api.Search controller, each pairing the action
 * call with route metadata: parameter types, HTTP verb and a path under the routes prefix. The
 * controller comes from the application's global settings, or from DefaultGlobal when no
 * application is running.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef
import models.UUID

package api.ref {
  class ReverseSearch {
    /**
     * The path has no segment for section_id, so the id is carried outside the URL path; the
     * multi-line string is the route's description banner.
     */
    def searchMultimediaIndex(section_id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).searchMultimediaIndex(section_id), HandlerDef(this.getClass.getClassLoader, "", "api.Search", "searchMultimediaIndex", Seq(classOf[UUID]), "GET", """ ----------------------------------------------------------------------
 SEARCH ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/search/multimediasearch""")
    )
  
    /**
     * The action takes no arguments, so its parameter type list is empty.
     */
    def querySPARQL(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).querySPARQL(), HandlerDef(this.getClass.getClassLoader, "", "api.Search", "querySPARQL", Seq(), "POST", """""", _prefix + """api/sparqlquery""")
    )
  
    def search(query:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Search]).search(query), HandlerDef(this.getClass.getClassLoader, "", "api.Search", "search", Seq(classOf[String]), "GET", """""", _prefix + """api/search""")
    )
  
  }

}
