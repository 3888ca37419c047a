package services

import scala.collection.concurrent.TrieMap
import play.api.libs.json.JsObject
import models._

/** The in-memory store of what this part of the program keeps. */
object Store {
  val users = TrieMap[String, User]()
  val definitions = TrieMap[UUID, JsObject]()
  /** User metadata entries: id, @context, attachedTo {resourceType, id}, content, creator, created. */
  val userMetadata = TrieMap[UUID, JsObject]()
  val collections = TrieMap[UUID, Collection]()
  val spaces = TrieMap[UUID, Space]()
  /** The names of the users who follow each collection or space. */
  val followers = TrieMap[UUID, List[String]]()
  /** The search index: the text of each (resource type, id). */
  val searchIndex = TrieMap[(String, UUID), String]()
  /** Geostreams: sensors, streams and datapoints as GeoJSON-like documents, and the answers of datapoint searches. */
  val sensors = TrieMap[String, JsObject]()
  val streams = TrieMap[String, JsObject]()
  val datapoints = TrieMap[String, JsObject]()
  val cache = TrieMap[String, CachedAnswer]()
  /** The sensor registry: plain JSON documents. */
  val sensorDocuments = TrieMap[String, JsObject]()
  /** Records that other parts of the larger program create. */
  val curationObjects = TrieMap[UUID, CurationObject]()
  val sections = TrieMap[UUID, Section]()

  /** Replaces the value at key by f of it, if there is one; answers the new value. */
  def modify[K, V](map: TrieMap[K, V], key: K)(f: V => V): Option[V] = map.synchronized {
    map.get(key).map { value => val changed = f(value); map(key) = changed; changed }
  }
}
