/*
 * Collection endpoints that read and change Store.collections. json renders a collection with its
 * followers, and update turns the outcome of Store.modify into a success or a not-found answer.
 * index keeps each collection's entry in Store.searchIndex. createCollection can also append the
 * new id to a space, and removeCollection strips the id from every space and drops its search
 * entry.
 */
package api

import java.time.Instant
import play.api.libs.json._
import play.api.mvc._
import models.{Collection, UUID}
import services.Store

class Collections extends Controller {
  private def json(c: Collection) = Json.obj("id" -> c.id.stringify, "name" -> c.name, "description" -> c.description,
    "created" -> c.created.toString, "author" -> c.author, "datasets" -> c.datasets.map(_.stringify),
    "previews" -> c.previews.map(_.stringify), "followers" -> Resources.followers(c.id))

  /**
   * A present result from Store.modify becomes success, and an absent one becomes
   * notFound("Collection").
   */
  private def update(id: UUID)(f: Collection => Collection) =
    Store.modify(Store.collections, id)(f).map(_ => success).getOrElse(notFound("Collection"))

  /**
   * Overwrites the entry keyed by ("collection", id) with the name and description joined by one
   * space, so a name "Lake" and an empty description index as "Lake ".
   */
  private def index(c: Collection) = Store.searchIndex(("collection", c.id)) = c.name + " " + c.description

  def list(title: Option[String], date: Option[String], limit: Int) = Action {
    Resources.list(Store.collections.values, title, date, limit)(json)
  }

  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = Action { request =>
    SignIn.withUser(request)(user => Resources.list(Store.collections.values.filter(Resources.mayEdit(_, user)), title, date, limit)(json))
  }

  def createCollection() = Action(parse.json) { request =>
    SignIn.withUser(request) { user =>
      // A given space must already exist. It is checked before anything is stored, so an unknown
      // space leaves no new collection behind.
      val space = (request.body \ "space").asOpt[String].map(UUID(_))
      (request.body \ "name").asOpt[String].filter(_.nonEmpty) match {
        // A missing name and an empty name are both rejected.
        case None => badRequest("name is required")
        case Some(_) if space.exists(!Store.spaces.contains(_)) => notFound("Space")
        case Some(name) =>
          val c = Collection(UUID.generate(), name, (request.body \ "description").asOpt[String].getOrElse(""), Instant.now(), user.name)
          Store.collections(c.id) = c
          space.foreach(Store.modify(Store.spaces, _)(s => s.copy(collections = s.collections :+ c.id)))
          index(c)
          Ok(Json.obj("id" -> c.id.stringify))
      }
    }
  }

  def getCollection(coll_id: UUID) = Action {
    Store.collections.get(coll_id).map(c => Ok(json(c))).getOrElse(notFound("Collection"))
  }

  def updateCollectionName(coll_id: UUID) = Action(parse.json) { request =>
    (request.body \ "name").asOpt[String].map(name => update(coll_id)(_.copy(name = name))).getOrElse(badRequest("name is required"))
  }

  def updateCollectionDescription(coll_id: UUID) = Action(parse.json) { request =>
    (request.body \ "description").asOpt[String].map(d => update(coll_id)(_.copy(description = d))).getOrElse(badRequest("description is required"))
  }

  /**
   * distinct makes attaching the same dataset twice a no-op. The dataset id itself is not looked
   * up.
   */
  def attachDataset(coll_id: UUID, ds_id: UUID) = Action {
    update(coll_id)(c => c.copy(datasets = (c.datasets :+ ds_id).distinct))
  }

  def removeDataset(coll_id: UUID, ds_id: UUID, ignoreNotFound: String) = Action {
    Store.collections.get(coll_id) match {
      // Only a dataset that is absent from an existing collection is refused, and only when
      // ignoreNotFound is not "true" in any letter case. A missing collection falls to update and
      // reports the collection as not found.
      case Some(c) if !c.datasets.contains(ds_id) && !ignoreNotFound.equalsIgnoreCase("true") => notFound("Dataset")
      case _ => update(coll_id)(c => c.copy(datasets = c.datasets.filterNot(_ == ds_id)))
    }
  }

  def attachPreview(c_id: UUID, p_id: UUID) = Action {
    update(c_id)(c => c.copy(previews = (c.previews :+ p_id).distinct))
  }

  def removeCollection(coll_id: UUID) = Action {
    Store.collections.remove(coll_id).map { _ =>
      // Every space is rewritten, whether or not it listed this collection.
      Store.spaces.keys.foreach(Store.modify(Store.spaces, _)(s => s.copy(collections = s.collections.filterNot(_ == coll_id))))
      Store.searchIndex.remove(("collection", coll_id))
      success
    }.getOrElse(notFound("Collection"))
  }

  def reindex(coll_id: UUID, recursive: Boolean) = Action {
    Store.collections.get(coll_id).map { c =>
      index(c)
      // With recursive, each dataset's entry is rebuilt from the text of all its metadata values,
      // joined with spaces.
      if (recursive) for (dataset <- c.datasets)
        Store.searchIndex(("dataset", dataset)) = metadataOf(dataset).flatMap(_.values.map(text)).mkString(" ")
      success
    }.getOrElse(notFound("Collection"))
  }

  def follow(id: UUID, name: String) = Action { request =>
    Resources.follow(request, id, Store.collections.contains(id), name, add = true)
  }

  def unfollow(id: UUID, name: String) = Action { request =>
    Resources.follow(request, id, Store.collections.contains(id), name, add = false)
  }
}
