/*
 * Builds a reference to api.Projects.addproject for POST api/projects/addproject, taking the
 * controller from the application's global settings or DefaultGlobal; the project string is not in
 * the path.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package api.ref {
  class ReverseProjects {
    def addproject(project:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Projects]).addproject(project), HandlerDef(this.getClass.getClassLoader, "", "api.Projects", "addproject", Seq(classOf[String]), "POST", """""", _prefix + """api/projects/addproject""")
    )
  
  }

}
