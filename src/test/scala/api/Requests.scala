package api

import java.util.Base64
import scala.concurrent.{Await, Future}
import scala.concurrent.duration._
import play.api.libs.json.JsValue
import play.api.mvc.Result
import play.api.test.FakeRequest
import play.api.test.Helpers._

/** Requests through the router, signed in as a user unless user is None. */
object Requests {
  def request(method: String, path: String, user: Option[String] = Some("alice")) =
    user.foldLeft(FakeRequest(method, path))((r, name) => r.withHeaders(AUTHORIZATION -> ("Basic " + Base64.getEncoder.encodeToString((name + ":pw").getBytes))))

  /** Waits for the answer, so that the next request sees what this one changed. */
  private def done(result: Future[Result]) = Await.ready(result, 20.seconds)

  def act(method: String, path: String, user: Option[String] = Some("alice")) = done(route(request(method, path, user)).get)

  def idOf(result: Future[Result]) = (contentAsJson(result) \ "id").as[String]

  def send(method: String, path: String, body: JsValue, user: Option[String] = Some("alice")) = done(route(request(method, path, user).withJsonBody(body)).get)
}
