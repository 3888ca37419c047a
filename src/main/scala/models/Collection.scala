package models

import java.time.Instant

/** A collection keeps only the ids of its datasets and previews, which are held elsewhere. */
case class Collection(id: UUID, name: String, description: String, created: Instant, author: String,
  datasets: List[UUID] = Nil, previews: List[UUID] = Nil) extends Listed
