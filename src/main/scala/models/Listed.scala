package models

import java.time.Instant

/** What the lists of collections and spaces filter and order by. */
trait Listed {
  def name: String
  def created: Instant
}
