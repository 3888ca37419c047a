package api

import play.api.mvc._
import models.UUID

class Metadata extends Controller {
  def addDefinition() = TODO
  def addUserMetadata() = TODO
  def getDefinition(id: UUID) = TODO
  def getDefinitions() = TODO
  def getUrl(in_url: String) = TODO
  def search() = TODO
  def searchByKeyValue(mdkey: Option[String], mdvalue: Option[String], count: Int) = TODO
}
