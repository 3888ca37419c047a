package api

import java.time.Instant
import scala.util.Try
import play.api.libs.json._
import play.api.mvc.{RequestHeader, Result, Results}
import models._
import services.Store

/** What collections and spaces share: their lists, followers and who may edit them. */
object Resources {
  /** Newest first; title kept in the name (case ignored), created strictly before date, at most limit. */
  def list[T <: Listed](items: Iterable[T], title: Option[String], date: Option[String], limit: Int)(json: T => JsValue): Result =
    Try(date.map(Instant.parse)).map { before =>
      val kept = items.toSeq.filter(i => title.forall(t => i.name.toLowerCase.contains(t.toLowerCase)) && before.forall(i.created.isBefore))
      Results.Ok(Json.toJson(kept.sortBy(_.created).reverse.take(limit).map(json)))
    }.getOrElse(badRequest("date must be an ISO-8601 instant"))

  def followers(id: UUID) = Store.followers.getOrElse(id, Nil)

  /** Adds (follow) or removes the request's user among the followers of id; name is echoed. */
  def follow(request: RequestHeader, id: UUID, exists: Boolean, name: String, add: Boolean): Result = SignIn.withUser(request) { user =>
    if (!exists) notFound(name)
    else {
      Store.followers.synchronized(Store.followers(id) = followers(id).filterNot(_ == user.name) ++ (if (add) List(user.name) else Nil))
      Results.Ok(Json.obj("status" -> "success", "name" -> name))
    }
  }

  def mayEdit(space: Space, user: User) = space.creator == user.name || space.users.get(user.name).exists(Set("Admin", "Editor"))

  def mayEdit(collection: Collection, user: User): Boolean =
    collection.author == user.name || Store.spaces.values.exists(s => s.collections.contains(collection.id) && mayEdit(s, user))
}
