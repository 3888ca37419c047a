/*
 * Builds Play Call values for the dataset pages, pairing each HTTP verb with a path that begins
 * with Routes' prefix and defaultPrefix. Ids are written by the UUID path binder. list, newDataset
 * and dataset append query strings, which Router.queryString builds from a list of optional
 * entries. No state is kept between calls.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
import play.api.mvc.Call
import models.UUID
import Binders._

package controllers {
  class ReverseDatasets {

    def metadataSearch(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "datasets/metadataSearch")
    }
  
    // Parameters left at their default values are omitted from the query string
    def list(when:String = "", date:String = "", size:Int = 12, space:Option[String] = None, mode:String = "", owner:Option[String] = None): Call = {
      
      // Defaults are checked by value: list(mode = "") gives the same URL as list(), and passing
      // size 12 explicitly still leaves it out. space and owner are compared with None.
      Call("GET", _prefix + { _defaultPrefix } + "datasets" + play.core.Router.queryString(List(if(when == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("when", when)), if(date == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("date", date)), if(size == 12) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("size", size)), if(space == None) None else Some(implicitly[play.api.mvc.QueryStringBindable[Option[String]]].unbind("space", space)), if(mode == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("mode", mode)), if(owner == None) None else Some(implicitly[play.api.mvc.QueryStringBindable[Option[String]]].unbind("owner", owner)))))
    }
  
    def submit(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "dataset/submit")
    }
  
    def generalMetadataSearch(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "datasets/generalMetadataSearch")
    }
  
    def newDataset(space:Option[String]): Call = {
      
      // Here space is always handed to the Option binder, whereas dataset below adds it only when
      // it is not None.
      Call("GET", _prefix + { _defaultPrefix } + "datasets/new" + play.core.Router.queryString(List(Some(implicitly[play.api.mvc.QueryStringBindable[Option[String]]].unbind("space", space)))))
    }
  
    def users(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "datasets/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/users")
    }
  
    def datasetBySection(id:UUID): Call = {
      
      // The path uses the underscore form "datasets_by_section/" rather than "datasets/".
      Call("GET", _prefix + { _defaultPrefix } + "datasets_by_section/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def addToDataset(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "datasets/addToDataset/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def dataset(id:UUID, space:Option[String] = None): Call = {
      
      // dataset(id) gives "datasets/" plus the bound id with no query string. dataset(id, Some(s))
      // adds the space parameter.
      Call("GET", _prefix + { _defaultPrefix } + "datasets/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + play.core.Router.queryString(List(if(space == None) None else Some(implicitly[play.api.mvc.QueryStringBindable[Option[String]]].unbind("space", space)))))
    }
  
  }

}
