/*
 * Generates the browser-side reverse routes for the Datasets actions. Each def returns a
 * JavascriptReverseRoute pairing the action's dotted name with JavaScript source that computes a
 * method and URL from its arguments. The Scala side splices the current prefix and each binder's
 * javascriptUnbind text into that source on every access. The browser side calls _qS for query
 * strings and _wA to wrap the result.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
package controllers.javascript {
  import play.core.Router.JavascriptReverseRoute
  import Binders._
  import models.UUID

  // JavaScript reverse routes for controllers.Datasets
  class ReverseDatasets {

    /**
     * Takes no arguments, so the URL is fixed apart from the prefix spliced in when this def is
     * read.
     */
    def metadataSearch: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Datasets.metadataSearch",
      """
      function() {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "datasets/metadataSearch"})
      }
   """
    )

    /**
     * Same query logic as the collection listing, under the datasets base. Each of the six
     * parameters is null-guarded, so the query string keeps only the non-null ones, in declaration
     * order. For example, space "s1" and mode "tile" with the rest null give
     * datasets?space=s1&mode=tile.
     */
    def list: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Datasets.list",
      """
      function(when,date,size,space,mode,owner) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "datasets" + _qS([(when == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("when", when)), (date == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("date", date)), (size == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("size", size)), (space == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Option[String]]].javascriptUnbind + """)("space", space)), (mode == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("mode", mode)), (owner == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Option[String]]].javascriptUnbind + """)("owner", owner))])})
      }
   """
    )

    /**
     * POST route whose URL carries no parameters; only the method and URL are produced here.
     */
    def submit: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Datasets.submit",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "dataset/submit"})
      }
   """
    )

    def generalMetadataSearch: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Datasets.generalMetadataSearch",
      """
      function() {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "datasets/generalMetadataSearch"})
      }
   """
    )

    /**
     * space is passed to the Option binder unguarded, so null or undefined reaches its unbind
     * function instead of being dropped from the array.
     */
    def newDataset: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Datasets.newDataset",
      """
      function(space) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "datasets/new" + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[Option[String]]].javascriptUnbind + """)("space", space)])})
      }
   """
    )

    /**
     * The segment after datasets/ comes from the UUID path binder, and /users is appended after
     * it.
     */
    def users: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Datasets.users",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "datasets/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/users"})
      }
   """
    )

    /**
     * The id is the only path segment after the datasets_by_section/ base.
     */
    def datasetBySection: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Datasets.datasetBySection",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "datasets_by_section/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id)})
      }
   """
    )

    /**
     * addToDataset is a GET, and the id is appended as the final path segment.
     */
    def addToDataset: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Datasets.addToDataset",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "datasets/addToDataset/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id)})
      }
   """
    )

    /**
     * Combines a required UUID path segment with an optional query. With space null, _qS receives
     * [null] and adds nothing, giving datasets/<id>. With space "s1" it gives
     * datasets/<id>?space=s1.
     */
    def dataset: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Datasets.dataset",
      """
      function(id,space) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "datasets/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + _qS([(space == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Option[String]]].javascriptUnbind + """)("space", space))])})
      }
   """
    )

  }
}
