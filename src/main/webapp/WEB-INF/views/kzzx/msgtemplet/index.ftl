<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>消息模板</title></head>
<body><h1>消息模板</h1></body>
</html>
