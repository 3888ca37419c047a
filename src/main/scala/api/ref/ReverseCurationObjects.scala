/*
 * Builds references to three curation actions on the api.CurationObjects controller. Each
 * reference pairs the action call with a HandlerDef that records the controller, method, parameter
 * types, HTTP verb and URL pattern. The controller instance comes from the running application's
 * global settings, or from DefaultGlobal when no application is running.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef
import models.UUID

package api.ref {
  class ReverseCurationObjects {
    /**
     * The $id<[^/]+> pattern matches exactly one path segment, so an id containing a slash cannot
     * match this DELETE route.
     */
    def retractCurationObject(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.CurationObjects]).retractCurationObject(id), HandlerDef(this.getClass.getClassLoader, "", "api.CurationObjects", "retractCurationObject", Seq(classOf[UUID]), "DELETE", """""", _prefix + """spaces/curations/retract/$id<[^/]+>""")
    )
  
    def getCurationObjectOre(curationId:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.CurationObjects]).getCurationObjectOre(curationId), HandlerDef(this.getClass.getClassLoader, "", "api.CurationObjects", "getCurationObjectOre", Seq(classOf[UUID]), "GET", """""", _prefix + """api/curations/$curationId<[^/]+>/ore""")
    )
  
    /**
     * The curation id is the only parameter, and it is read from the path segment before the
     * matchmaker suffix.
     */
    def findMatchmakingRepositories(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.CurationObjects]).findMatchmakingRepositories(id), HandlerDef(this.getClass.getClassLoader, "", "api.CurationObjects", "findMatchmakingRepositories", Seq(classOf[UUID]), "POST", """""", _prefix + """spaces/curations/$id<[^/]+>/matchmaker""")
    )
  
  }

}
