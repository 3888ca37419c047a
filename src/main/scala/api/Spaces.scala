/*
 * Serves the operations on spaces in Store.spaces: listing, creation, lookup, removal, name and
 * description edits, attaching and detaching collections and datasets, following, and per-user
 * roles. Every change goes through update, which applies a copy under Store.modify's lock. Listing
 * and follower handling are shared with collections through Resources.
 */
package api

import java.time.Instant
import play.api.libs.json._
import play.api.mvc._
import models.{Space, UUID}
import services.Store

class Spaces extends Controller {
  private val roles = Set("Admin", "Editor", "Viewer")

  private def json(s: Space) = Json.obj("id" -> s.id.stringify, "name" -> s.name, "description" -> s.description,
    "created" -> s.created.toString, "creator" -> s.creator, "collections" -> s.collections.map(_.stringify),
    "datasets" -> s.datasets.map(_.stringify), "followers" -> Resources.followers(s.id), "users" -> s.users)

  /**
   * Store.modify answers None for an absent id, which becomes a 404 rather than a new space.
   */
  private def update(id: UUID)(f: Space => Space) = Store.modify(Store.spaces, id)(f).map(_ => success).getOrElse(notFound("Space"))

  def list(title: Option[String], date: Option[String], limit: Int) = Action {
    Resources.list(Store.spaces.values, title, date, limit)(json)
  }

  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = Action { request =>
    // Keeps only spaces the user created or holds Admin or Editor in, before title, date and limit
    // apply.
    SignIn.withUser(request)(user => Resources.list(Store.spaces.values.filter(Resources.mayEdit(_, user)), title, date, limit)(json))
  }

  def createSpace() = Action(parse.json) { request =>
    SignIn.withUser(request) { user =>
      (request.body \ "name").asOpt[String].filter(_.nonEmpty).map { name =>
        // The creator starts as Admin, so role-based edit rights hold for them at once; a missing
        // description is stored as empty.
        val s = Space(UUID.generate(), name, (request.body \ "description").asOpt[String].getOrElse(""), Instant.now(), user.name, users = Map(user.name -> "Admin"))
        Store.spaces(s.id) = s
        Ok(Json.obj("id" -> s.id.stringify))
      }.getOrElse(badRequest("name is required"))
    }
  }

  def get(id: UUID) = Action {
    Store.spaces.get(id).map(s => Ok(json(s))).getOrElse(notFound("Space"))
  }

  def removeSpace(id: UUID) = Action {
    Store.spaces.remove(id).map(_ => success).getOrElse(notFound("Space"))
  }

  def updateSpace(id: UUID) = Action(parse.json) { request =>
    val name = (request.body \ "name").asOpt[String]
    val description = (request.body \ "description").asOpt[String]
    // Either field alone is enough; an absent one keeps its stored value, while an empty string is
    // stored as given.
    if (name.isEmpty && description.isEmpty) badRequest("Give a name or a description")
    else update(id)(s => s.copy(name = name.getOrElse(s.name), description = description.getOrElse(s.description)))
  }

  def addCollectionToSpace(spaceId: UUID, collectionId: UUID) = Action {
    // Only collections are checked for existence; appending then distinct keeps one copy of an id
    // added twice.
    if (!Store.collections.contains(collectionId)) notFound("Collection")
    else update(spaceId)(s => s.copy(collections = (s.collections :+ collectionId).distinct))
  }

  def removeCollection(spaceId: UUID, collectionId: UUID) = Action {
    update(spaceId)(s => s.copy(collections = s.collections.filterNot(_ == collectionId)))
  }

  def addDatasetToSpace(spaceId: UUID, datasetId: UUID) = Action {
    update(spaceId)(s => s.copy(datasets = (s.datasets :+ datasetId).distinct))
  }

  def removeDataset(spaceId: UUID, datasetId: UUID) = Action {
    update(spaceId)(s => s.copy(datasets = s.datasets.filterNot(_ == datasetId)))
  }

  def follow(id: UUID, name: String) = Action { request =>
    Resources.follow(request, id, Store.spaces.contains(id), name, add = true)
  }

  def unfollow(id: UUID, name: String) = Action { request =>
    Resources.follow(request, id, Store.spaces.contains(id), name, add = false)
  }

  def updateUsers(id: UUID) = Action(parse.json) { request =>
    request.body.asOpt[Map[String, String]] match {
      // Roles merge into the existing map: named users get the new role, others keep theirs. One
      // unknown role, as in {"bob":"Owner"}, rejects the whole body.
      case Some(users) if users.values.forall(roles) => update(id)(s => s.copy(users = s.users ++ users))
      case _ => badRequest("Each user needs a role: Admin, Editor or Viewer")
    }
  }

  def removeUser(id: UUID, removeUser: String) = Action {
    Store.spaces.get(id) match {
      // A known space lacking that user answers a 404 naming the role; an unknown space falls
      // through to update, which answers Space not found.
      case Some(s) if !s.users.contains(removeUser) => notFound("Role of " + removeUser)
      case _ => update(id)(s => s.copy(users = s.users - removeUser))
    }
  }
}
