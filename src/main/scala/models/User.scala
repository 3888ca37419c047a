/*
 * Holds a user's id, name and list of project names.
 */
package models

case class User(id: UUID, name: String, projects: List[String] = Nil)
