package api

import play.api.mvc._
import models.UUID

object Sensors extends Controller {
  def add() = TODO
  def delete(id: String) = TODO
  def get(id: String) = TODO
  def list() = TODO
  def search() = TODO
}
