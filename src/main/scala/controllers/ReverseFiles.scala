/*
 * Builds Play Call values for file pages, uploads and downloads, each path starting with Routes'
 * prefix and defaultPrefix. Eight methods take no arguments. Six put a UUID, written by the UUID
 * path binder, into the path. list takes only query parameters. No state is shared, so every
 * method stands alone.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
import play.api.mvc.Call
import models.UUID
import Binders._

package controllers {
  class ReverseFiles {

    def uploaddnd(id:UUID): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "uploaddnd/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def metadataSearch(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "files/metadataSearch")
    }
  
    def fileBySection(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "file_by_section/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def upload(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "upload")
    }
  
    def extractFile(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "extraction/form")
    }
  
    def file(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "files/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def uploadFile(): Call = {
      
      // This route is a GET for "files/new", while upload, uploadSelectQuery and uploadDragDrop
      // use POST.
      Call("GET", _prefix + { _defaultPrefix } + "files/new")
    }
  
    def uploadSelectQuery(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "uploadSelectQuery")
    }
  
    def uploadDragDrop(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "uploadDragDrop")
    }
  
    def generalMetadataSearch(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "files/generalMetadataSearch")
    }
  
    def thumbnail(id:UUID): Call = {
      
      // Thumbnails live under "fileThumbnail/{id}/blob", while download uses "files/{id}/blob".
      Call("GET", _prefix + { _defaultPrefix } + "fileThumbnail/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/blob")
    }
  
    // Parameters left at their default values are omitted from the query string
    def list(when:String = "", date:String = "", size:Int = 12, mode:String = ""): Call = {
      
      // Files have no space or owner filter, so only when, date, size and mode can appear. For
      // example, list(when = "a") yields "files?when=a".
      Call("GET", _prefix + { _defaultPrefix } + "files" + play.core.Router.queryString(List(if(when == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("when", when)), if(date == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("date", date)), if(size == 12) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("size", size)), if(mode == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("mode", mode)))))
    }
  
    def download(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "files/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/blob")
    }
  
    def uploadExtract(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "extraction/upload")
    }
  
    def downloadAsFormat(id:UUID, format:String): Call = {
      
      // format is escaped by dynamicString before binding, but the UUID id is not.
      // downloadAsFormat(id, "pdf") ends in "/download/pdf".
      Call("GET", _prefix + { _defaultPrefix } + "files/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/download/" + implicitly[play.api.mvc.PathBindable[String]].unbind("format", play.core.Router.dynamicString(format)))
    }
  
  }

}
