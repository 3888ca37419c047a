package models

import java.time.Instant

/** Made by the curation pages of the larger program. status: "In Preparation", "Submitted" or "Published". */
case class CurationObject(id: UUID, name: String, description: String, author: String, created: Instant, space: UUID,
  datasets: List[UUID], status: String, repository: Option[String] = None)
