/*
 * Builds handler references for the collection API. Each method pairs a call on the
 * api.Collections controller instance with a HandlerDef that records the route's controller,
 * method name, parameter classes, HTTP verb, comment text and path pattern. The controller comes
 * from the running application's global settings, or from play.api.DefaultGlobal when no
 * application is running. Every path is the shared route prefix, imported as _prefix, followed by
 * a pattern in which segments such as $coll_id<[^/]+> match one non-empty segment without slashes.
 * The methods share no state and need no call order.
 */
import models.UUID

import Routes.{prefix => _prefix}

package api.ref {

/**
 * Holds no fields. Each method builds a new HandlerRef on each call.
 */
class ReverseCollections {

  /**
   * POST on api/collections. It has the same path as list but a different verb, and its parameter
   * class list is empty because the controller method takes no arguments.
   */
  def createCollection(): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).createCollection(),
      play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "createCollection", Seq(), "POST", """""", _prefix + """api/collections""")
    )
  }

  /**
   * Only coll_id appears in the path, so recursive is not read from the URL. The classes in
   * Seq(classOf[UUID], classOf[Boolean]) follow the order of the controller arguments. If the
   * prefix is "/", the pattern becomes "/api/collections/$coll_id<[^/]+>/reindex".
   */
  def reindex(coll_id:UUID, recursive:Boolean): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).reindex(coll_id, recursive),
      play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "reindex", Seq(classOf[UUID], classOf[Boolean]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/reindex""")
    )
  }

  /**
   * The id comes from the path, but name has no path segment. The verb is POST, and unfollow below
   * uses the same shape with a different last segment.
   */
  def follow(id:UUID, name:String): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).follow(id, name),
      play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "follow", Seq(classOf[UUID], classOf[String]), "POST", """""", _prefix + """api/collections/$id<[^/]+>/follow""")
    )
  }

  def unfollow(id:UUID, name:String): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).unfollow(id, name),
      play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "unfollow", Seq(classOf[UUID], classOf[String]), "POST", """""", _prefix + """api/collections/$id<[^/]+>/unfollow""")
    )
  }

  /**
   * Uses PUT, where most write routes here use POST. The title and description routes differ only
   * in their last path segment.
   */
  def updateCollectionName(coll_id:UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).updateCollectionName(coll_id),
      play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "updateCollectionName", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/collections/$coll_id<[^/]+>/title""")
    )
  }

  def updateCollectionDescription(coll_id:UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).updateCollectionDescription(coll_id),
      play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "updateCollectionDescription", Seq(classOf[UUID]), "PUT", """""", _prefix + """api/collections/$coll_id<[^/]+>/description""")
    )
  }

  /**
   * All three arguments are path segments, so ignoreNotFound is passed as raw text and not as a
   * Boolean. The HandlerDef comment text marks this route as deprecated in favour of DELETE.
   */
  def removeDataset(coll_id:UUID, ds_id:UUID, ignoreNotFound:String): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeDataset(coll_id, ds_id, ignoreNotFound),
      play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "removeDataset", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """ deprecrated use DELETE""", _prefix + """api/collections/$coll_id<[^/]+>/datasetsRemove/$ds_id<[^/]+>/$ignoreNotFound<[^/]+>""")
    )
  }

  /**
   * Both ids are path segments, in the order collection first, then preview, which matches the
   * order of the parameter classes.
   */
  def attachPreview(c_id:UUID, p_id:UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).attachPreview(c_id, p_id),
      play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "attachPreview", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/collections/$c_id<[^/]+>/previews/$p_id<[^/]+>""")
    )
  }

  /**
   * A POST to .../remove. Like removeDataset, its comment text points callers to DELETE.
   */
  def removeCollection(coll_id:UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).removeCollection(coll_id),
      play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "removeCollection", Seq(classOf[UUID]), "POST", """ deprecrated use DELETE""", _prefix + """api/collections/$coll_id<[^/]+>/remove""")
    )
  }

  /**
   * Both Option parameters are recorded as classOf[Option[String]], which erases to Option, so the
   * two entries cannot be told apart by element type. None of the three arguments is in the path.
   */
  def listCanEdit(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).listCanEdit(title, date, limit),
      play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", _prefix + """api/collections/canEdit""")
    )
  }

  /**
   * A GET whose final segment is any non-slash text, so the literal path api/collections/canEdit
   * also fits this pattern.
   */
  def getCollection(coll_id:UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).getCollection(coll_id),
      play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "getCollection", Seq(classOf[UUID]), "GET", """""", _prefix + """api/collections/$coll_id<[^/]+>""")
    )
  }

  def attachDataset(coll_id:UUID, ds_id:UUID): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).attachDataset(coll_id, ds_id),
      play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "attachDataset", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/collections/$coll_id<[^/]+>/datasets/$ds_id<[^/]+>""")
    )
  }

  /**
   * The HandlerDef comment is the multi-line banner text. The filters and limit are not part of
   * the path api/collections.
   */
  def list(title:Option[String], date:Option[String], limit:Int): play.api.mvc.HandlerRef[_] = {
    new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Collections]).list(title, date, limit),
      play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "api.Collections", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """ ----------------------------------------------------------------------
 COLLECTIONS ENDPOINT
 ----------------------------------------------------------------------""", _prefix + """api/collections""")
    )
  }

}
}
