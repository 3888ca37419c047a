import play.api.libs.json._
import play.api.mvc.Results

package object api {
  val success = Results.Ok(Json.obj("status" -> "success"))

  def badRequest(message: String) = Results.BadRequest(Json.obj("message" -> message))

  def notFound(what: String) = Results.NotFound(Json.obj("message" -> (what + " not found")))

  /** The fields of json under these keys that it has. */
  def present(json: JsValue, keys: String*) = JsObject(keys.flatMap(k => (json \ k).asOpt[JsValue].map(k -> _)))

  /** A metadata value as text: a string as it is, any other value as its JSON. */
  def text(value: JsValue) = value match {
    case JsString(s) => s
    case other => Json.stringify(other)
  }
}
