/*
 * Adds a project to the request user's list under the store's lock, ignoring duplicates, and
 * answers the updated list.
 */
package api

import play.api.libs.json.Json
import play.api.mvc._
import services.Store

class Projects extends Controller {
  def addproject(project: String) = Action { request =>
    SignIn.withUser(request) { user =>
      if (project.isEmpty) badRequest("project is required")
      else Ok(Json.toJson(Store.modify(Store.users, user.name)(u => u.copy(projects = (u.projects :+ project).distinct)).get.projects))
    }
  }
}
