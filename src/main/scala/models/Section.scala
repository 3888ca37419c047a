package models

/** A section of a file with its feature vector, made by the larger program's extractors. */
case class Section(id: UUID, fileId: UUID, vector: Seq[Double])
