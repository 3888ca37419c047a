package models

import java.time.Instant

/** An answer of a datapoint search, kept under its query string and parameters. */
case class CachedAnswer(id: String, query: String, params: Map[String, Seq[String]], created: Instant, contentType: String, body: String)
