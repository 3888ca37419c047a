import scala.collection.concurrent.TrieMap
import play.api.libs.json._
import play.api.mvc.Results
import models.UUID
import services.Store

package object api {
  val success = Results.Ok(Json.obj("status" -> "success"))

  def badRequest(message: String) = Results.BadRequest(Json.obj("message" -> message))

  def notFound(what: String) = Results.NotFound(Json.obj("message" -> (what + " not found")))

  def found(map: TrieMap[String, JsObject], id: String, what: String) = map.get(id).map(Results.Ok(_)).getOrElse(notFound(what))

  /** The fields of json under these keys that it has. */
  def present(json: JsValue, keys: String*) = JsObject(keys.flatMap(k => (json \ k).asOpt[JsValue].map(k -> _)))

  /** The content of each user metadata entry attached to the resource with this id. */
  def metadataOf(id: UUID) =
    Store.userMetadata.values.filter(m => (m \ "attachedTo" \ "id").asOpt[String] == Some(id.stringify)).map(m => (m \ "content").as[JsObject])

  /** A metadata value as text: a string as it is, any other value as its JSON. */
  def text(value: JsValue) = value match {
    case JsString(s) => s
    case other => Json.stringify(other)
  }
}
