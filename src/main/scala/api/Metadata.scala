/*
 * Endpoints for metadata definitions and user metadata held in Store. Definitions are stored JSON
 * objects keyed by a generated UUID. User metadata entries attach content to a resource described
 * by attachedTo, and the two searches return those attachedTo values. getUrl relays an outside
 * URL's response.
 */
package api

import java.time.Instant
import scala.concurrent.Future
import play.api.Play.current
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.json._
import play.api.libs.ws.WS
import play.api.mvc._
import models.UUID
import services.Store

class Metadata extends Controller {
  private def definition(id: UUID, json: JsObject) = Json.obj("id" -> id.stringify, "json" -> json)

  def getDefinitions() = Action {
    Ok(Json.toJson(Store.definitions.toSeq.map((definition _).tupled)))
  }

  def addDefinition() = Action(parse.json) { request =>
    request.body match {
      // Only an object with string label and uri fields is stored, and it is stored as given.
      case json: JsObject if (json \ "label").asOpt[String].isDefined && (json \ "uri").asOpt[String].isDefined =>
        val id = UUID.generate()
        Store.definitions(id) = json
        Ok(Json.obj("id" -> id.stringify))
      case _ => badRequest("label and uri are required")
    }
  }

  def getDefinition(id: UUID) = Action {
    Store.definitions.get(id).map(json => Ok(definition(id, json))).getOrElse(notFound("Definition"))
  }

  def getUrl(in_url: String) = Action.async {
    // The scheme check ignores case. The upstream status and body are passed through, with TEXT as
    // the content type when the upstream gives none.
    if (!in_url.matches("(?i)https?://.+")) Future.successful(badRequest("Only http and https URLs can be fetched"))
    else WS.url(in_url).get().map(response => Status(response.status)(response.body).as(response.header(CONTENT_TYPE).getOrElse(TEXT)))
  }

  def searchByKeyValue(mdkey: Option[String], mdvalue: Option[String], count: Int) = Action {
    mdkey.map { key =>
      // Without mdvalue, any entry whose content has the key matches. With mdvalue, the text of
      // the value must equal it. Results are distinct attachedTo values, at most count of them.
      val matching = Store.userMetadata.values.filter(m => (m \ "content" \ key).asOpt[JsValue].exists(v => mdvalue.forall(_ == text(v))))
      Ok(Json.toJson(matching.map(_ \ "attachedTo").toSeq.distinct.take(count)))
    }.getOrElse(badRequest("mdkey is required"))
  }

  def search() = Action(parse.json) { request =>
    request.body.asOpt[JsObject].filter(_.fields.nonEmpty).map { query =>
      // Entries are grouped by resource, and each query pair needs only some entry of that
      // resource to match. A query {a:1, b:2} therefore finds a resource with one entry holding
      // a:1 and another holding b:2.
      val resources = Store.userMetadata.values.groupBy(_ \ "attachedTo").collect {
        case (resource, entries) if query.fields.forall { case (key, value) => entries.exists(_ \ "content" \ key == value) } => resource
      }
      Ok(Json.toJson(resources.toSeq))
    }.getOrElse(badRequest("Give at least one key and value"))
  }

  def addUserMetadata() = Action(parse.json) { request =>
    SignIn.withUser(request) { user =>
      (request.body \ "attachedTo", request.body \ "content") match {
        // attachedTo and content must both be objects, and attachedTo must carry a string id.
        case (attachedTo: JsObject, content: JsObject) if (attachedTo \ "id").asOpt[String].isDefined =>
          val id = UUID.generate()
          // The body's @context comes first, so the fixed fields after it win on any clash.
          val entry = present(request.body, "@context") ++ Json.obj("id" -> id.stringify,
            "attachedTo" -> attachedTo, "content" -> content, "creator" -> user.name, "created" -> Instant.now().toString)
          Store.userMetadata(id) = entry
          Ok(entry)
        case _ => badRequest("attachedTo (with its id) and content are required")
      }
    }
  }
}
