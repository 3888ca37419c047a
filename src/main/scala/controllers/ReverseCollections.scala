/*
 * Builds Play Call values (HTTP verb plus URL) for the collection pages, each path starting with
 * Routes' prefix and defaultPrefix. Fixed paths are joined with ids written by the UUID path
 * binder. list and newCollection add query strings through Router.queryString, which joins the
 * Some entries of its list. Nothing is stored between calls.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
import play.api.mvc.Call
import models.UUID
import Binders._

package controllers {
  class ReverseCollections {

    // Parameters left at their default values are omitted from the query string
    def list(when:String = "", date:String = "", size:Int = 12, space:Option[String] = None, mode:String = "", owner:Option[String] = None): Call = {
      
      // Each default is tested by value, so list(size = 12) gives the same URL as list(), while
      // list(size = 20) adds a size parameter. space and owner are compared with None.
      Call("GET", _prefix + { _defaultPrefix } + "collections" + play.core.Router.queryString(List(if(when == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("when", when)), if(date == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("date", date)), if(size == 12) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("size", size)), if(space == None) None else Some(implicitly[play.api.mvc.QueryStringBindable[Option[String]]].unbind("space", space)), if(mode == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("mode", mode)), if(owner == None) None else Some(implicitly[play.api.mvc.QueryStringBindable[Option[String]]].unbind("owner", owner)))))
    }
  
    def submit(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "collection/submit")
    }
  
    def users(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "collection/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/users")
    }
  
    def previews(collection_id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "collections/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("collection_id", collection_id) + "/previews")
    }
  
    def collection(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "collection/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def newCollection(space:Option[String]): Call = {
      
      // Unlike list, this method passes space to the binder even when it is None, so the Option
      // binder decides what gets written.
      Call("GET", _prefix + { _defaultPrefix } + "collections/new" + play.core.Router.queryString(List(Some(implicitly[play.api.mvc.QueryStringBindable[Option[String]]].unbind("space", space)))))
    }
  
  }

}
