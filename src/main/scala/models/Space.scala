package models

import java.time.Instant

/** A space with the ids of its collections and datasets, and each user's role there (Admin, Editor, Viewer). */
case class Space(id: UUID, name: String, description: String, created: Instant, creator: String,
  collections: List[UUID] = Nil, datasets: List[UUID] = Nil, users: Map[String, String] = Map()) extends Listed
