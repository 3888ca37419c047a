package api

import play.api.mvc._
import models.UUID

class CurationObjects extends Controller {
  def findMatchmakingRepositories(id: UUID) = TODO
  def getCurationObjectOre(curationId: UUID) = TODO
  def retractCurationObject(id: UUID) = TODO
}
