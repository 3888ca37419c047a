/*
 * Emits browser reverse routes for the Spaces actions, each a JavascriptReverseRoute holding the
 * action's dotted name and generated JavaScript source. Every def re-concatenates the current
 * prefix and the unbind functions of the UUID, String, Int, Option and Boolean binders. Most
 * routes put the space id in a spaces/<id>/<action> path. Some add a query string that _qS builds
 * from an array where null entries are skipped.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
package controllers.javascript {
  import play.core.Router.JavascriptReverseRoute
  import Binders._
  import models.UUID

  // JavaScript reverse routes for controllers.Spaces
  class ReverseSpaces {

    /**
     * Both query parameters are null-guarded. For example, size 10 with direction null gives
     * spaces/<id>?size=10, and both null gives spaces/<id> with no question mark.
     */
    def getSpace: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Spaces.getSpace",
      """
      function(id,size,direction) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + _qS([(size == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("size", size)), (direction == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("direction", direction))])})
      }
   """
    )

    /**
     * POST under spaces/<id>/invite. Only the id reaches the URL.
     */
    def inviteToSpace: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Spaces.inviteToSpace",
      """
      function(id) {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/invite"})
      }
   """
    )

    /**
     * Argument-free POST to spaces/submit.
     */
    def submit: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Spaces.submit",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/submit"})
      }
   """
    )

    /**
     * GET for a single space's extractors. updateExtractors posts to spaces/extractors with no id
     * in the URL.
     */
    def selectExtractors: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Spaces.selectExtractors",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/extractors"})
      }
   """
    )

    /**
     * The id is placed between spaces/ and /users.
     */
    def manageUsers: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Spaces.manageUsers",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/users"})
      }
   """
    )

    /**
     * Six positional parameters, each null-guarded, including a Boolean showAll unbound by the
     * Boolean binder. For example, mode "list" and showAll true with the rest null give
     * spaces?mode=list&showAll=true.
     */
    def list: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Spaces.list",
      """
      function(when,date,size,mode,owner,showAll) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces" + _qS([(when == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("when", when)), (date == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("date", date)), (size == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("size", size)), (mode == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("mode", mode)), (owner == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Option[String]]].javascriptUnbind + """)("owner", owner)), (showAll == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Boolean]].javascriptUnbind + """)("showAll", showAll))])})
      }
   """
    )

    /**
     * Fixed GET on spaces/new with no arguments.
     */
    def newSpace: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Spaces.newSpace",
      """
      function() {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/new"})
      }
   """
    )

    /**
     * The id goes into spaces/<id>/stagingArea.
     */
    def stagingArea: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Spaces.stagingArea",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/stagingArea"})
      }
   """
    )

    /**
     * user has no null guard, so it always reaches the String unbinder and is never dropped from
     * the query.
     */
    def rejectRequest: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Spaces.rejectRequest",
      """
      function(id,user) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/rejectRequest" + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("user", user)])})
      }
   """
    )

    /**
     * POST whose URL carries no space id.
     */
    def updateExtractors: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Spaces.updateExtractors",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/extractors"})
      }
   """
    )

    /**
     * user and role are both unguarded and appear in that order. For example, user "u" and role
     * "r" give spaces/<id>/acceptRequest?user=u&role=r.
     */
    def acceptRequest: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Spaces.acceptRequest",
      """
      function(id,user,role) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/acceptRequest" + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("user", user), (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("role", role)])})
      }
   """
    )

    /**
     * Although it is named as an update, this route is a GET carrying only the id in the path.
     */
    def updateSpace: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Spaces.updateSpace",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/updateSpace"})
      }
   """
    )

    /**
     * GET under spaces/<id>/addRequest with no query part.
     */
    def addRequest: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Spaces.addRequest",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "spaces/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/addRequest"})
      }
   """
    )

  }
}
