/*
 * Builds, for each Collections action, the JavaScript source of a browser function that turns its
 * arguments into an HTTP method and URL, wrapped in a JavascriptReverseRoute named after the
 * action. Every def rebuilds its string on each access, splicing in the current route prefix and
 * each parameter binder's JavaScript unbind function. The prefix is therefore fixed in the
 * generated text rather than read in the browser. The functions rely on the _wA and _qS helpers
 * that Play's JavaScript router defines around them.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
package controllers.javascript {
  import play.core.Router.JavascriptReverseRoute
  import Binders._
  import models.UUID

  // JavaScript reverse routes for controllers.Collections
  class ReverseCollections {

    /**
     * Arguments are positional, so a caller wanting only size passes null for when and date. A
     * null argument becomes a null array entry, which _qS skips. For example, when "recent" and
     * size 12 with the rest null yields collections?when=recent&size=12 after the prefix.
     */
    def list: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Collections.list",
      """
      function(when,date,size,space,mode,owner) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "collections" + _qS([(when == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("when", when)), (date == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("date", date)), (size == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("size", size)), (space == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Option[String]]].javascriptUnbind + """)("space", space)), (mode == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("mode", mode)), (owner == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Option[String]]].javascriptUnbind + """)("owner", owner))])})
      }
   """
    )

    def submit: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Collections.submit",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "collection/submit"})
      }
   """
    )

    /**
     * The id goes through the UUID path binder's unbind function; no encodeURIComponent is applied
     * here.
     */
    def users: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Collections.users",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "collection/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/users"})
      }
   """
    )

    /**
     * The base is the plural collections/, while users and collection use the singular
     * collection/.
     */
    def previews: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Collections.previews",
      """
      function(collection_id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "collections/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("collection_id", collection_id) + "/previews"})
      }
   """
    )

    def collection: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Collections.collection",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "collection/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id)})
      }
   """
    )

    /**
     * Unlike list, space has no null guard, so the Option binder's unbind runs on whatever is
     * passed, null included.
     */
    def newCollection: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Collections.newCollection",
      """
      function(space) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "collections/new" + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[Option[String]]].javascriptUnbind + """)("space", space)])})
      }
   """
    )

  }
}
