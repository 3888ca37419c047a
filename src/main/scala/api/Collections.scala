package api

import play.api.mvc._
import models.UUID

class Collections extends Controller {
  def attachDataset(coll_id: UUID, ds_id: UUID) = TODO
  def attachPreview(c_id: UUID, p_id: UUID) = TODO
  def createCollection() = TODO
  def follow(id: UUID, name: String) = TODO
  def getCollection(coll_id: UUID) = TODO
  def list(title: Option[String], date: Option[String], limit: Int) = TODO
  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = TODO
  def reindex(coll_id: UUID, recursive: Boolean) = TODO
  def removeCollection(coll_id: UUID) = TODO
  def removeDataset(coll_id: UUID, ds_id: UUID, ignoreNotFound: String) = TODO
  def unfollow(id: UUID, name: String) = TODO
  def updateCollectionDescription(coll_id: UUID) = TODO
  def updateCollectionName(coll_id: UUID) = TODO
}
