/*
 * Endpoints over Store.curationObjects. Retraction sends a submitted object back to preparation.
 * The ORE export renders the object and its metadata as JSON-LD. Matchmaking scores the object
 * against the repositories listed in the application configuration.
 */
package api

import scala.collection.JavaConverters._
import play.api.Play.current
import play.api.libs.json._
import play.api.mvc._
import models.UUID
import services.Store

class CurationObjects extends Controller {
  def retractCurationObject(id: UUID) = Action {
    Store.curationObjects.get(id) match {
      case None => notFound("Curation object")
      // Only the status "Submitted" may be retracted. Retraction sets the status to "In
      // Preparation" and clears the chosen repository.
      case Some(c) if c.status != "Submitted" => badRequest("Only a submitted curation object can be retracted")
      case Some(_) =>
        Store.modify(Store.curationObjects, id)(_.copy(status = "In Preparation", repository = None))
        success
    }
  }

  def getCurationObjectOre(curationId: UUID) = Action { request =>
    Store.curationObjects.get(curationId).map { c =>
      val context = Json.obj("dcterms" -> "http://purl.org/dc/terms/", "ore" -> "http://www.openarchives.org/ore/terms/",
        "title" -> "dcterms:title", "abstract" -> "dcterms:abstract", "creator" -> "dcterms:creator", "created" -> "dcterms:created",
        "describes" -> "ore:describes", "aggregates" -> Json.obj("@id" -> "ore:aggregates", "@type" -> "@id"))
      // Each metadata object is merged into the base fields in turn, so a later key replaces an
      // earlier one, even title or creator. aggregates is appended last, so it always lists the
      // datasets as urn:uuid identifiers.
      val described = metadataOf(c.id).foldLeft(Json.obj("@id" -> ("urn:uuid:" + c.id), "title" -> c.name, "abstract" -> c.description,
        "creator" -> c.author, "created" -> c.created.toString))(_ ++ _) ++ Json.obj("aggregates" -> c.datasets.map("urn:uuid:" + _))
      // The document id is rebuilt from the request's host and URI, always with an http scheme.
      Ok(Json.obj("@context" -> context, "@id" -> ("http://" + request.host + request.uri), "describes" -> described))
    }.getOrElse(notFound("Curation object"))
  }

  /** Scores each repository of the setting curation.repositories: one rule per limit, best first. */
  def findMatchmakingRepositories(id: UUID) = Action {
    Store.curationObjects.get(id).map { c =>
      val keys = metadataOf(c.id).flatMap(_.keys).toSet
      // A missing curation.repositories setting gives no repositories and so an empty array.
      val repositories = current.configuration.getConfigList("curation.repositories").map(_.asScala).getOrElse(Nil)
      val scored = repositories.map { repository =>
        // A repository without maxDatasets accepts any number of datasets.
        val maxDatasets = repository.getInt("maxDatasets").getOrElse(Int.MaxValue)
        // The key set acts as the predicate, so missing holds each required key that no metadata
        // entry of the object contains.
        val missing = repository.getStringSeq("requiredMetadata").getOrElse(Nil).filterNot(keys)
        val rules = Seq(
          Json.obj("rule" -> "maxDatasets", "met" -> (c.datasets.size <= maxDatasets), "message" -> s"${c.datasets.size} datasets of at most $maxDatasets"),
          Json.obj("rule" -> "requiredMetadata", "met" -> missing.isEmpty, "message" -> (if (missing.isEmpty) "All required metadata given" else "Missing: " + missing.mkString(", "))))
        // score counts the met rules, so it ranges from 0 to 2.
        Json.obj("repositoryName" -> repository.getString("name"), "score" -> rules.count(r => (r \ "met").as[Boolean]), "rules" -> rules)
      }
      // Sorts by descending score. sortBy is stable, so repositories with equal scores keep their
      // configuration order.
      Ok(Json.toJson(scored.sortBy(r => -(r \ "score").as[Int])))
    }.getOrElse(notFound("Curation object"))
  }
}
