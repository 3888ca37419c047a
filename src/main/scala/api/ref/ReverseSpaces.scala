/*
 * Builds reverse handler references for the api.Spaces endpoints. Each method looks up the Spaces
 * controller when it is called and invokes the matching action with its arguments. It then pairs
 * that action with a HandlerDef, which records the controller name, method name, parameter
 * classes, HTTP verb, route comment and path pattern. The only shared input is the imported route
 * prefix. It is prepended to every path, so changing it moves all patterns at once. The methods
 * are independent and need no call order.
 */
import Routes.{prefix => _prefix}
import play.api.{ DefaultGlobal, Play }
import play.api.mvc.HandlerRef
import play.core.Router.HandlerDef

import _root_.api.Spaces
import _root_.models.UUID

package api.ref {

  // Handler references to the api.Spaces actions; the controller comes from the running application's global settings, or the default ones.
  class ReverseSpaces {


    /**
     * The seventh HandlerDef argument is the route comment, left empty here as in most entries.
     * Each $name<[^/]+> placeholder matches one or more non-slash characters, so an id cannot
     * contain a slash. With a prefix of "/", the pattern reads
     * "/api/spaces/$spaceId<[^/]+>/addDatasetToSpace/$datasetId<[^/]+>".
     */
    def addDatasetToSpace(spaceId:UUID, datasetId:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).addDatasetToSpace(spaceId, datasetId),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "addDatasetToSpace", Seq(classOf[UUID], classOf[UUID]), "POST", "", _prefix + "api/spaces/$spaceId<[^/]+>/addDatasetToSpace/$datasetId<[^/]+>")
    )

    /**
     * Shares its path pattern with get; only the DELETE verb tells the two routes apart.
     */
    def removeSpace(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).removeSpace(id),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "removeSpace", Seq(classOf[UUID]), "DELETE", "", _prefix + "api/spaces/$id<[^/]+>")
    )

    /**
     * Mirrors addDatasetToSpace: two UUID segments and POST, differing only in the fixed middle
     * segment removeDataset.
     */
    def removeDataset(spaceId:UUID, datasetId:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).removeDataset(spaceId, datasetId),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "removeDataset", Seq(classOf[UUID], classOf[UUID]), "POST", "", _prefix + "api/spaces/$spaceId<[^/]+>/removeDataset/$datasetId<[^/]+>")
    )

    /**
     * The name argument is passed to the action and listed as a String parameter class. It has no
     * placeholder in the path pattern, so it is not bound from a path segment.
     */
    def follow(id:UUID, name:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).follow(id, name),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "follow", Seq(classOf[UUID], classOf[String]), "POST", "", _prefix + "api/spaces/$id<[^/]+>/follow")
    )

    /**
     * Takes no arguments, so the parameter class list is empty. It shares the path "api/spaces"
     * with list and is told apart by POST versus GET.
     */
    def createSpace(): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).createSpace(),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "createSpace", Seq(), "POST", "", _prefix + "api/spaces")
    )

    def unfollow(id:UUID, name:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).unfollow(id, name),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "unfollow", Seq(classOf[UUID], classOf[String]), "POST", "", _prefix + "api/spaces/$id<[^/]+>/unfollow")
    )

    def updateUsers(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).updateUsers(id),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "updateUsers", Seq(classOf[UUID]), "POST", "", _prefix + "api/spaces/$id<[^/]+>/updateUsers")
    )

    /**
     * Registered with GET even though the action is named removeUser. As with follow's name, the
     * removeUser string has no placeholder in the path.
     */
    def removeUser(id:UUID, removeUser:String): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).removeUser(id, removeUser),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "removeUser", Seq(classOf[UUID], classOf[String]), "GET", "", _prefix + "api/spaces/$id<[^/]+>/removeUser")
    )

    def addCollectionToSpace(spaceId:UUID, collectionId:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).addCollectionToSpace(spaceId, collectionId),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "addCollectionToSpace", Seq(classOf[UUID], classOf[UUID]), "POST", "", _prefix + "api/spaces/$spaceId<[^/]+>/addCollectionToSpace/$collectionId<[^/]+>")
    )

    def get(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).get(id),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "get", Seq(classOf[UUID]), "GET", "", _prefix + "api/spaces/$id<[^/]+>")
    )

    /**
     * classOf erases type arguments, so both Option[String] entries record the plain Option class
     * and Int records the primitive int class. The element type of each Option is therefore not
     * kept in the recorded parameter list.
     */
    def listCanEdit(title:Option[String], date:Option[String], limit:Int): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).listCanEdit(title, date, limit),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", "", _prefix + "api/spaces/canEdit")
    )

    /**
     * Like updateUsers, this POSTs to a sub-path of the space id; the two differ only in the final
     * fixed segment, update versus updateUsers.
     */
    def updateSpace(id:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).updateSpace(id),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "updateSpace", Seq(classOf[UUID]), "POST", "", _prefix + "api/spaces/$id<[^/]+>/update")
    )

    /**
     * Unlike every other entry, this HandlerDef carries a non-empty comment: a banner line reading
     * SPACES ENDPOINT between dashed rules. It is attached to the GET route on "api/spaces".
     */
    def list(title:Option[String], date:Option[String], limit:Int): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).list(title, date, limit),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", " ----------------------------------------------------------------------\n SPACES ENDPOINT\n ----------------------------------------------------------------------", _prefix + "api/spaces")
    )

    /**
     * Same shape as removeDataset, with a collection id in place of a dataset id and the same
     * [^/]+ rule for both segments.
     */
    def removeCollection(spaceId:UUID, collectionId:UUID): HandlerRef[_] = new HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(DefaultGlobal).getControllerInstance(classOf[Spaces]).removeCollection(spaceId, collectionId),
      new HandlerDef(this.getClass.getClassLoader, "", "api.Spaces", "removeCollection", Seq(classOf[UUID], classOf[UUID]), "POST", "", _prefix + "api/spaces/$spaceId<[^/]+>/removeCollection/$collectionId<[^/]+>")
    )

  }

}
