/*
 * Produces the JavaScript reverse routes for the Files actions as JavascriptReverseRoute values
 * keyed by the action's dotted name. Each def concatenates the current prefix, literal path pieces
 * and binder unbind functions into a browser function returning _wA({method, url}). Several routes
 * share a path tail, so the base segment alone distinguishes them. Several POST routes take no
 * arguments because the URL has no variable parts.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
package controllers.javascript {
  import play.core.Router.JavascriptReverseRoute
  import Binders._
  import models.UUID

  // JavaScript reverse routes for controllers.Files
  class ReverseFiles {

    /**
     * POST whose UUID id sits after uploaddnd/. The request body is not described by this route.
     */
    def uploaddnd: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.uploaddnd",
      """
      function(id) {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "uploaddnd/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id)})
      }
   """
    )

    def metadataSearch: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.metadataSearch",
      """
      function() {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "files/metadataSearch"})
      }
   """
    )

    /**
     * Uses the singular file_by_section/ base, unlike the plural files/ used by file and download.
     */
    def fileBySection: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.fileBySection",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "file_by_section/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id)})
      }
   """
    )

    /**
     * upload, uploadSelectQuery and uploadDragDrop are argument-free POSTs that differ only in the
     * fixed path text.
     */
    def upload: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.upload",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "upload"})
      }
   """
    )

    /**
     * A GET on extraction/form, while uploadExtract below posts to extraction/upload.
     */
    def extractFile: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.extractFile",
      """
      function() {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "extraction/form"})
      }
   """
    )

    /**
     * The URL is files/ plus the unbound id with nothing after it. download and downloadAsFormat
     * extend this same path.
     */
    def file: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.file",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "files/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id)})
      }
   """
    )

    /**
     * Despite serving the upload form, this is a GET on files/new.
     */
    def uploadFile: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.uploadFile",
      """
      function() {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "files/new"})
      }
   """
    )

    def uploadSelectQuery: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.uploadSelectQuery",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "uploadSelectQuery"})
      }
   """
    )

    def uploadDragDrop: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.uploadDragDrop",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "uploadDragDrop"})
      }
   """
    )

    def generalMetadataSearch: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.generalMetadataSearch",
      """
      function() {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "files/generalMetadataSearch"})
      }
   """
    )

    /**
     * Ends in /blob like download, but under fileThumbnail/ instead of files/, so the base segment
     * is what separates the two.
     */
    def thumbnail: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.thumbnail",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "fileThumbnail/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/blob"})
      }
   """
    )

    /**
     * Has only four query parameters: no space or owner, unlike the collection and dataset
     * listings. Each null argument is omitted. For example, size 20 alone gives files?size=20.
     */
    def list: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.list",
      """
      function(when,date,size,mode) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "files" + _qS([(when == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("when", when)), (date == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("date", date)), (size == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("size", size)), (mode == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("mode", mode))])})
      }
   """
    )

    /**
     * Same files/<id> prefix as file with /blob appended.
     */
    def download: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.download",
      """
      function(id) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "files/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/blob"})
      }
   """
    )

    /**
     * Argument-free POST to extraction/upload.
     */
    def uploadExtract: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.uploadExtract",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "extraction/upload"})
      }
   """
    )

    /**
     * format is passed through encodeURIComponent before the String path binder sees it, so a
     * value such as "a/b" becomes a%2Fb and stays one segment. The UUID id is not encoded this
     * way.
     */
    def downloadAsFormat: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Files.downloadAsFormat",
      """
      function(id,format) {
      return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "files/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/download/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("format", encodeURIComponent(format))})
      }
   """
    )

  }
}
