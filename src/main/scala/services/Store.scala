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
}
