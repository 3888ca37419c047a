package api

import play.api.mvc._
import models.UUID

object Geostreams extends Controller {
  def addDatapoint() = TODO
  def binDatapoints(time: String, depth: Double, raw: Boolean, since: Option[String], until: Option[String], geocode: Option[String], stream_id: Option[String], sensor_id: Option[String], sources: List[String], attributes: List[String]) = TODO
  def cacheFetchAction(id: String) = TODO
  def cacheInvalidateAction(sensor_id: Option[String], stream_id: Option[String]) = TODO
  def cacheListAction() = TODO
  def counts() = TODO
  def createSensor() = TODO
  def createStream() = TODO
  def deleteAll() = TODO
  def deleteSensor(id: String) = TODO
  def deleteStream(id: String) = TODO
  def getDatapoint(id: String) = TODO
  def getSensor(id: String) = TODO
  def getSensorStatistics(id: String) = TODO
  def getSensorStreams(id: String) = TODO
  def getStream(id: String) = TODO
  def patchStreamMetadata(id: String) = TODO
  def searchDatapoints(operator: String, since: Option[String], until: Option[String], geocode: Option[String], stream_id: Option[String], sensor_id: Option[String], sources: List[String], attributes: List[String], format: String, semi: Option[String]) = TODO
  def searchSensors(geocode: Option[String], sensor_name: Option[String]) = TODO
  def searchStreams(geocode: Option[String], stream_name: Option[String]) = TODO
  def updateSensorMetadata(id: String) = TODO
  def updateStatisticsSensor(id: String) = TODO
  def updateStatisticsStream(id: String) = TODO
  def updateStatisticsStreamSensor() = TODO
}
