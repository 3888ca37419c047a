/*
 * Keeps sensor documents as free JSON under generated ids, lists them, fetches or deletes one by
 * id, and finds those whose fields equal every given query value.
 */
package api

import play.api.libs.json._
import play.api.mvc._
import models.UUID
import services.Store

/** A plain registry of sensor documents. */
object Sensors extends Controller {
  def add() = Action(parse.json) { request =>
    request.body match {
      case doc: JsObject if (doc \ "name").asOpt[String].isDefined =>
        val id = UUID.generate().stringify
        // The generated id is merged in last, so it replaces any id the client sent.
        Store.sensorDocuments(id) = doc ++ Json.obj("id" -> id)
        Ok(Json.obj("id" -> id))
      case _ => badRequest("name is required")
    }
  }

  def list() = Action(Ok(Json.toJson(Store.sensorDocuments.values.toSeq)))

  def search() = Action { request =>
    // A repeated parameter such as a=1&a=2 gives two pairs that must both match, so it finds
    // nothing.
    val pairs = request.queryString.toSeq.flatMap { case (key, values) => values.map(key -> _) }
    if (pairs.isEmpty) badRequest("Give at least one field and value")
    else Ok(Json.toJson(Store.sensorDocuments.values.toSeq.filter(doc => pairs.forall { case (k, v) => (doc \ k).asOpt[JsValue].exists(text(_) == v) })))
  }

  def get(id: String) = Action(found(Store.sensorDocuments, id, "Sensor"))

  def delete(id: String) = Action(Store.sensorDocuments.remove(id).map(_ => success).getOrElse(notFound("Sensor")))
}
