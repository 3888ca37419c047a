/*
 * Builds handler references for the metadata API, each pairing a call on the api.Metadata
 * controller with a HandlerDef that records the controller and method names, parameter types, HTTP
 * verb and path pattern. The controller instance comes from the running application's global
 * object, or from DefaultGlobal when no application is started. Every path starts with the
 * imported router prefix, renamed to _prefix.
 */
import Routes.{prefix => _prefix}
import play.core.Router._

import play.api.mvc._

import models.UUID

package api.ref {
  /**
   * Holds no state, so each method builds a fresh HandlerRef on every call.
   */
  class ReverseMetadata {


def getDefinitions(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinitions(), HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "getDefinitions", Seq(), "GET", """""", _prefix + """api/metadata/definitions"""))
                      

/**
 * The pattern .+ lets in_url span slashes, so a URL such as a/b/c is captured whole.
 */
def getUrl(in_url:String): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getUrl(in_url), HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "getUrl", Seq(classOf[String]), "GET", """""", _prefix + """api/metadata/url/$in_url<.+>"""))
                      

/**
 * Shares the path api/metadata/search with search, and only the GET verb here against POST there
 * tells the two apart.
 */
def searchByKeyValue(mdkey:Option[String], mdvalue:Option[String], count:Int): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).searchByKeyValue(mdkey, mdvalue, count), HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "searchByKeyValue", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", _prefix + """api/metadata/search"""))
                      

def addUserMetadata(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addUserMetadata(), HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "addUserMetadata", Seq(), "POST", """""", _prefix + """api/metadata.jsonld"""))
                      

/**
 * Uses the same path as getDefinitions, with POST here and GET there.
 */
def addDefinition(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addDefinition(), HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "addDefinition", Seq(), "POST", """""", _prefix + """api/metadata/definitions"""))
                      

/**
 * The pattern [^/]+ limits id to a single path segment, so it can hold no slash.
 */
def getDefinition(id:UUID): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinition(id), HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "getDefinition", Seq(classOf[UUID]), "GET", """""", _prefix + """api/metadata/definitions/$id<[^/]+>"""))
                      

def search(): HandlerRef[_] = new HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).search(), HandlerDef(this.getClass.getClassLoader, "", "api.Metadata", "search", Seq(), "POST", """""", _prefix + """api/metadata/search"""))
                      
    
  }

                          
}
