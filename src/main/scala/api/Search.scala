package api

import play.api.mvc._
import models.UUID

class Search extends Controller {
  def querySPARQL() = TODO
  def search(query: String) = TODO
  def searchMultimediaIndex(section_id: UUID) = TODO
}
