/*
 * Answers three searches over the in-memory store: a case-insensitive substring match over indexed
 * resource text, a ranking of file sections by Euclidean distance between feature vectors, and
 * SPARQL SELECT or ASK queries. The SPARQL queries run against an RDF model that metadataModel
 * rebuilds from the user metadata on every call. No search keeps state of its own.
 */
package api

import java.io.ByteArrayOutputStream
import scala.util.Try
import org.apache.jena.query.{QueryExecutionFactory, QueryFactory, ResultSetFormatter}
import org.apache.jena.rdf.model.{Model, ModelFactory}
import play.api.libs.json._
import play.api.mvc._
import models.UUID
import services.Store

class Search extends Controller {
  def search(query: String) = Action {
    if (query.trim.isEmpty) badRequest("query is required")
    else Ok(Json.toJson(Store.searchIndex.toSeq.collect {
      // Index keys are (resource type, id) pairs, and hits come in the map's iteration order, not
      // by relevance.
      case ((resourceType, id), text) if text.toLowerCase.contains(query.toLowerCase) => Json.obj("id" -> id.stringify, "resourceType" -> resourceType)
    }))
  }

  def searchMultimediaIndex(section_id: UUID) = Action {
    Store.sections.get(section_id).map { section =>
      // Only vectors of the same length are compared, since zip would cut a longer one short; the
      // queried section itself is left out.
      val others = Store.sections.values.filter(s => s.id != section.id && s.vector.size == section.vector.size)
      // For vectors (0,0) and (3,4) the distance is sqrt(9+16) = 5; the closest section comes
      // first.
      val ranked = others.map(s => (s, math.sqrt(s.vector.zip(section.vector).map { case (a, b) => (a - b) * (a - b) }.sum))).toSeq.sortBy(_._2)
      Ok(Json.toJson(ranked.map { case (s, distance) => Json.obj("section_id" -> s.id.stringify, "file_id" -> s.fileId.stringify, "distance" -> distance) }))
    }.getOrElse(notFound("Section"))
  }

  def querySPARQL() = Action { request =>
    request.body.asFormUrlEncoded.flatMap(_.get("query")).flatMap(_.headOption)
      .flatMap(text => Try(QueryFactory.create(text)).toOption).filter(q => q.isSelectType || q.isAskType) match {
      case Some(query) =>
        val execution = QueryExecutionFactory.create(query, metadataModel)
        val out = new ByteArrayOutputStream
        if (query.isSelectType) ResultSetFormatter.outputAsJSON(out, execution.execSelect())
        else ResultSetFormatter.outputAsJSON(out, execution.execAsk())
        Ok(out.toString("UTF-8")).as("application/sparql-results+json")
      case None => badRequest("query must be a SPARQL SELECT or ASK")
    }
  }

  /** The user metadata as RDF: its resource, the definition's uri for each key, the value. */
  private def metadataModel: Model = {
    val model = ModelFactory.createDefaultModel()
    // Maps each definition's label to its uri, skipping definitions that lack either; for a
    // repeated label the last one met wins.
    val uris = Store.definitions.values.flatMap(d => for (l <- (d \ "label").asOpt[String]; u <- (d \ "uri").asOpt[String]) yield l -> u).toMap
    // Each entry needs a content object and an attachedTo id, or these as calls throw.
    for (entry <- Store.userMetadata.values; (key, value) <- (entry \ "content").as[JsObject].fields) {
      val literal = value match {
        case JsNumber(n) => model.createTypedLiteral(n.bigDecimal)
        case JsBoolean(b) => model.createTypedLiteral(Boolean.box(b))
        case other => model.createTypedLiteral(text(other): Object)
      }
      // A key with no matching definition label gets a urn:metadata: property, so every key still
      // yields a triple.
      model.add(model.createResource("urn:uuid:" + (entry \ "attachedTo" \ "id").as[String]), model.createProperty(uris.getOrElse(key, "urn:metadata:" + key)), literal)
    }
    model
  }
}
