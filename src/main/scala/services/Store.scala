package services

import scala.collection.concurrent.TrieMap
import models._

/** The in-memory store of what this part of the program keeps. */
object Store {
  val users = TrieMap[String, User]()
}
