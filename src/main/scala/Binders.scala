import play.api.mvc.{PathBindable, QueryStringBindable}
import models.UUID

/** Binds a UUID in a path or query string as its plain string. */
object Binders {
  implicit def uuidPathBindable(implicit s: PathBindable[String]): PathBindable[UUID] = s.transform(UUID(_), _.stringify)
  implicit def uuidQueryStringBindable(implicit s: QueryStringBindable[String]): QueryStringBindable[UUID] = s.transform(UUID(_), _.stringify)
}
