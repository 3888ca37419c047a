package api

import play.api.mvc._
import models.UUID

class Projects extends Controller {
  def addproject(project: String) = TODO
}
