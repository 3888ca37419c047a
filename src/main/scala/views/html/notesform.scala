/*
 * Renders an inline note widget for one note id: the note's current HTML in a container, plus,
 * only when a user is present, a hidden textarea editor, Edit, Submit and Cancel buttons, and a
 * script that defines per-id functions on window. Clicking Edit calls openForEdit_<id>, which
 * swaps the container for the editor. Submit calls postNote_<id>, which reads the tinyMCE editor
 * for noteField_<id>, POSTs JSON {notesHTML} to posturl, and on success copies that content back
 * into the container. Cancel restores window previousHTML_<id>, the one piece of state the three
 * functions share. Suffixing every element id and function name with id lets several widgets share
 * a page if their ids differ.
 */
package views.html

import play.api.templates.Html

import models.User

/**
 * Template4's four type parameters match apply's three explicit arguments plus the implicit user,
 * so render and f can expose the same call in uncurried and curried forms.
 */
object notesform extends play.twirl.api.BaseScalaTemplate[play.api.templates.HtmlFormat.Appendable,play.twirl.api.Format[play.api.templates.HtmlFormat.Appendable]](play.api.templates.HtmlFormat) with play.twirl.api.Template4[String,String,String,Option[User],play.api.templates.HtmlFormat.Appendable] {

    /**
     * With user = None the output is only the form holding the read-only container; with Some(_)
     * the editor, buttons and script are added. The form has no action, and each handler returns
     * false through its onclick, which stops a click from submitting the form.
     */
    def apply(id: String, posturl: String, currentHTML: String)(implicit user: Option[User]):play.api.templates.HtmlFormat.Appendable = {
        // Plain String values such as id, posturl and the textarea's currentHTML pass through
        // HtmlFormat escaping, while values wrapped in Html, such as the container's currentHTML,
        // are inserted unchanged. So the container renders the markup, and the textarea holds it
        // as text for the editor to load.
        _display_ {

// For the previousHTML_ literal, backslashes are doubled before any other step so that backslashes
// added later are not doubled again. CR and LF are then dropped, double quotes are escaped, and
// "</" becomes "<\/", so a "</script>" in the note cannot end the script block. For example, a"b,
// newline, </p> becomes a\"b<\/p>. On a failed POST, notify runs only when checkErrorAndRedirect
// returns a falsy value.
Seq[Any](format.raw("""


	<form class="form-inline" style="margin-top:20px;">
		<div id="noteContainer_"""),_display_(Seq(id)),format.raw("""" style="display:block;">
		  """),_display_(Seq(Html(currentHTML))),format.raw("""
		</div>
		"""),_display_(Seq(if (user.isDefined) {_display_(Seq(format.raw("""	
			<div id="noteEditor_"""),_display_(Seq(id)),format.raw("""" style="display:none;">
				<textarea name="content" class="notesArea" id="noteField_"""),_display_(Seq(id)),format.raw("""" style="width:100%;">"""),_display_(Seq(currentHTML)),format.raw("""</textarea>
			</div>
			<button class="btn btn-default btn-xs btn-margins" onclick="return window['openForEdit_"""),_display_(Seq(id)),format.raw("""']();" style="display:inline;" id="noteEdit_"""),_display_(Seq(id)),format.raw("""" title="Edit Note">
                <span class="glyphicon glyphicon-chevron-down"></span> Edit</button>
			<button class="btn btn-primary" onclick="return window['postNote_"""),_display_(Seq(id)),format.raw("""']('"""),_display_(Seq(id)),format.raw("""', '"""),_display_(Seq(posturl)),format.raw("""');" style="display:none; margin-top:5px;" id="notePost_"""),_display_(Seq(id)),format.raw("""" title="Submit">
                <span class="glyphicon glyphicon-ok"></span> Submit</button>
			<button class="btn btn-default" onclick="return window['cancelEdit_"""),_display_(Seq(id)),format.raw("""']();" style="display:none; margin-top:5px;" id="noteCancel_"""),_display_(Seq(id)),format.raw("""" title="Cancel">
                <span class="glyphicon glyphicon-remove"></span> Cancel</button>
		""")))})),format.raw("""
	</form>
	"""),_display_(Seq(if (user.isDefined) {_display_(Seq(format.raw("""
		<script language="javascript">
			window["previousHTML_"""),_display_(Seq(id)),format.raw(""""] = """"),_display_(Seq(Html(currentHTML.replace("\\","\\\\").replace("\r","").replace("\n","").replace("\"","\\\"").replace("</","<\\/")))),format.raw("""";
			
			window["postNote_"""),_display_(Seq(id)),format.raw(""""] = function(id, posturl) """),format.raw("""{"""),format.raw("""			
				var html =  tinyMCE.get('noteField_"""),_display_(Seq(id)),format.raw("""').getContent();

				var request = $.ajax("""),format.raw("""{"""),format.raw("""
					url:  posturl,
					data: JSON.stringify("""),format.raw("""{"""),format.raw(""" notesHTML: html """),format.raw("""}"""),format.raw("""),
					type: "POST",
					contentType: "application/json",
		     	"""),format.raw("""}"""),format.raw(""");

				request.done(function (response, textStatus, jqXHR) """),format.raw("""{"""),format.raw("""
					window["previousHTML_"""),_display_(Seq(id)),format.raw(""""] =  tinyMCE.get('noteField_"""),_display_(Seq(id)),format.raw("""').getContent();
					$('#noteContainer_"""),_display_(Seq(id)),format.raw("""').html(window["previousHTML_"""),_display_(Seq(id)),format.raw(""""]);
									
					$('#noteEditor_"""),_display_(Seq(id)),format.raw("""').css("display","none");
					$('#noteContainer_"""),_display_(Seq(id)),format.raw("""').css("display","block");
					$('#notePost_"""),_display_(Seq(id)),format.raw("""').css("display","none");
					$('#noteCancel_"""),_display_(Seq(id)),format.raw("""').css("display","none");
					$('#noteEdit_"""),_display_(Seq(id)),format.raw("""').css("display","inline");
					
				"""),format.raw("""}"""),format.raw(""");

				request.fail(function (jqXHR, textStatus, errorThrown)"""),format.raw("""{"""),format.raw("""
					console.error("The following error occured: "+textStatus, errorThrown);
                    var errMsg = "You must be logged in to submit a note.";                    
                    if (!checkErrorAndRedirect(jqXHR, errMsg)) """),format.raw("""{"""),format.raw("""
                        notify("The note was not posted due to : " + errorThrown, "error");
                    """),format.raw("""}"""),format.raw("""					
				"""),format.raw("""}"""),format.raw(""");						
				return false;			
			"""),format.raw("""}"""),format.raw("""
			
			window["cancelEdit_"""),_display_(Seq(id)),format.raw(""""] = function()"""),format.raw("""{"""),format.raw("""
				$('#noteContainer_"""),_display_(Seq(id)),format.raw("""').html(window["previousHTML_"""),_display_(Seq(id)),format.raw(""""]);			
				$('#noteEditor_"""),_display_(Seq(id)),format.raw("""').css("display","none");
				tinymce.get('noteField_"""),_display_(Seq(id)),format.raw("""').setContent(window["previousHTML_"""),_display_(Seq(id)),format.raw(""""]);
				$('#noteContainer_"""),_display_(Seq(id)),format.raw("""').css("display","block");						
				$('#notePost_"""),_display_(Seq(id)),format.raw("""').css("display","none");
				$('#noteCancel_"""),_display_(Seq(id)),format.raw("""').css("display","none");
				$('#noteEdit_"""),_display_(Seq(id)),format.raw("""').css("display","inline");
				
				return false;
			"""),format.raw("""}"""),format.raw("""
			
			window["openForEdit_"""),_display_(Seq(id)),format.raw(""""] = function()"""),format.raw("""{"""),format.raw("""
				$('#noteContainer_"""),_display_(Seq(id)),format.raw("""').css("display","none");
				$('#noteEditor_"""),_display_(Seq(id)),format.raw("""').css("display","block");			
				$('#noteEdit_"""),_display_(Seq(id)),format.raw("""').css("display","none");
				$('#notePost_"""),_display_(Seq(id)),format.raw("""').css("display","inline");
				$('#noteCancel_"""),_display_(Seq(id)),format.raw("""').css("display","inline");
				
				return false;
			"""),format.raw("""}"""),format.raw("""
		</script>
	""")))})),format.raw("""
"""))
      }
    }

  // Takes user as an ordinary argument and passes it explicitly to apply's implicit parameter
  // list.
  def render(id:String,posturl:String,currentHTML:String,user:Option[User]): play.api.templates.HtmlFormat.Appendable = apply(id,posturl,currentHTML)(user)

  // Curried form of apply, taking the three strings first and the user second.
  def f:((String,String,String) => (Option[User]) => play.api.templates.HtmlFormat.Appendable) = (id,posturl,currentHTML) => (user) => apply(id,posturl,currentHTML)(user)

  // Returns this singleton typed as its own object type.
  def ref: this.type = this

}
